// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the client singletons; b is the API broker.
package a7;

public final class rk {
    public static final rk f = new rk();
    public final Object b = new Object();
}
