// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): wraps the ad listener.
package a7;

public final class tj {
    public final com.google.android.gms.ads.AdListener a;

    public tj(com.google.android.gms.ads.AdListener listener) {
        a = listener;
    }
}
