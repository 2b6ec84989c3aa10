// Stand-in for a DataTransport internal under a readable name (not served public): the DataTransport event store: its row function and event metadata.
package transportinternal;

public final class SQLiteEventStore {
    public interface Function {
        Object apply(Object value);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
