// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): wraps the native-ad-loaded listener.
package adsinternal;

public final class NativeAdLoadedListenerWrapper {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
