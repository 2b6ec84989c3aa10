// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's logger.
package b6;

import android.util.Log;

public final class q0_2 {
    private static final String TAG = "Ads";

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
