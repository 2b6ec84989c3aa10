// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's logger under a readable name.
package adlogging;

import android.util.Log;

public final class AdLogger {
    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
