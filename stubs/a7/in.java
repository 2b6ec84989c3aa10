// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the remote native ad loader.
package a7;

public final class in {
    public tj a;
}
