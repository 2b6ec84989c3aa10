// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's logger under a readable name.
package adlogging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
