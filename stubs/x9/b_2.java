// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a provider of a component.
package x9;

public interface b_2<T> {
    T get();
}
