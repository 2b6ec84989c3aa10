// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): wraps an object for a remote call.
package y6;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
