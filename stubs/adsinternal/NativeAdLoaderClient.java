// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the native ad loader: no ad network is reachable, so a load reports no fill at once.
package adsinternal;

import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoaderClient {
    private final RemoteNativeAdLoader loader;

    public NativeAdLoaderClient(RemoteNativeAdLoader loader) {
        this.loader = loader;
    }

    public void loadAd(Object request) {
        if (loader.adListener != null) loader.adListener.listener.onAdFailedToLoad(LoadAdError.noFill());
    }
}
