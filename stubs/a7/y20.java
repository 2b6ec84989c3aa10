// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's main-thread handler.
package a7;

import android.os.Handler;
import android.os.Looper;

public final class y20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
