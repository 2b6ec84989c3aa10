// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): an ad request and its builder.
package t5;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
        public a_2() {
        }
    }
}
