// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): wraps the native-ad-loaded listener.
package a7;

public final class my {
    public final g6.b_2.c_2 a;

    public my(g6.b_2.c_2 listener) {
        a = listener;
    }
}
