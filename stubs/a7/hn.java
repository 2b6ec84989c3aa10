// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the native ad loader: no ad network is reachable, so a load reports no fill at once.
package a7;

import com.google.android.gms.ads.LoadAdError;

public final class hn {
    private final in loader;

    public hn(in loader) {
        this.loader = loader;
    }

    public void j3(Object request) {
        if (loader.a != null) loader.a.a.onAdFailedToLoad(LoadAdError.noFill());
    }
}
