// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the DataTransport event store: its row function and event metadata.
package o5;

public final class m_2 {
    public interface b_2 {
        Object apply(Object value);
    }

    public static final class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
