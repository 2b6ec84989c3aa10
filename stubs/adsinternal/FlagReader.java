// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the flag reader; every flag is off.
package adsinternal;

public final class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();
    public final Reader reader = new Reader();

    public static final class Reader {
        public boolean read(Object flag) {
            return false;
        }
    }
}
