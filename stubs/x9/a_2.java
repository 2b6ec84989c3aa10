// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a deferred component and the handler told when it arrives.
package x9;

public interface a_2<T> {
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
