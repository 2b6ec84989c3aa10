// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the SDK's main-thread handler.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
