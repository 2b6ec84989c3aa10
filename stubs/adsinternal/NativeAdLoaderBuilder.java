// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the native ad loader builder: keeps the ad listener for the loader it builds.
package adsinternal;

public final class NativeAdLoaderBuilder {
    private AdListenerWrapper listener;

    public void D3(NativeAdLoadedListenerWrapper nativeListener) {
    }

    public void J2(AdListenerWrapper adListener) {
        listener = adListener;
    }

    public NativeAdLoaderClient h() {
        RemoteNativeAdLoader loader = new RemoteNativeAdLoader();
        loader.a = listener;
        return new NativeAdLoaderClient(loader);
    }
}
