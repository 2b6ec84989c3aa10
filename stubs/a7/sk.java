// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the flag reader; every flag is off.
package a7;

public final class sk {
    public static final sk d = new sk();
    public final a_2 c = new a_2();

    public static final class a_2 {
        public boolean a(Object flag) {
            return false;
        }
    }
}
