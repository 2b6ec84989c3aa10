// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): tells the initialisation listener the status.
package a3;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.d0_2;

public final class x_2 implements Runnable {
    private final d0_2 manager;
    private final OnInitializationCompleteListener listener;

    public x_2(d0_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
