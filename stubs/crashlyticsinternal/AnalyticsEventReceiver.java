// Stand-in for a Crashlytics internal under a readable name (not served public): an analytics event listener.
package crashlyticsinternal;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
