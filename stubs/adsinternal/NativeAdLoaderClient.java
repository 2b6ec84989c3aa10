// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the native ad loader: no ad network is reachable, so a load reports no fill at once.
package adsinternal;

import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoaderClient {
    private final RemoteNativeAdLoader loader;

    public NativeAdLoaderClient(RemoteNativeAdLoader loader) {
        this.loader = loader;
    }

    public void j3(Object request) {
        if (loader.a != null) loader.a.a.onAdFailedToLoad(LoadAdError.noFill());
    }
}
