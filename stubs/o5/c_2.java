// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a DataTransport event store read.
package o5;

public interface c_2 {
    Object h();
}
