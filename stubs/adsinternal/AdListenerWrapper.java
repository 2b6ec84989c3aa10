// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): wraps the ad listener.
package adsinternal;

public final class AdListenerWrapper {
    public final com.google.android.gms.ads.AdListener listener;

    public AdListenerWrapper(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }
}
