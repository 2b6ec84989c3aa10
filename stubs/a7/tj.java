// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): wraps the ad listener.
package a7;

public final class tj {
    public final t5.b_2 a;

    public tj(t5.b_2 listener) {
        a = listener;
    }
}
