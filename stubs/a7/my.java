// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): wraps the native-ad-loaded listener.
package a7;

public final class my {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener a;

    public my(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
