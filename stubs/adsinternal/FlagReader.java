// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the flag reader; every flag is off.
package adsinternal;

public final class FlagReader {
    public static final FlagReader d = new FlagReader();
    public final Reader c = new Reader();

    public static final class Reader {
        public boolean a(Object flag) {
            return false;
        }
    }
}
