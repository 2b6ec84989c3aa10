// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): an ad request.
package a7;

public final class an {
    public final zm a;

    public an(zm builder) {
        a = builder;
    }
}
