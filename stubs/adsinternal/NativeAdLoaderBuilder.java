// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the native ad loader builder: keeps the ad listener for the loader it builds.
package adsinternal;

public final class NativeAdLoaderBuilder {
    private AdListenerWrapper listener;

    public void forNativeAd(NativeAdLoadedListenerWrapper nativeListener) {
    }

    public void withAdListener(AdListenerWrapper adListener) {
        listener = adListener;
    }

    public NativeAdLoaderClient build() {
        RemoteNativeAdLoader loader = new RemoteNativeAdLoader();
        loader.adListener = listener;
        return new NativeAdLoaderClient(loader);
    }
}
