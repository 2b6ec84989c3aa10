// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): an analytics event listener.
package c9;

import android.os.Bundle;

public interface a_2 {
    void c(String name, Bundle params);
}
