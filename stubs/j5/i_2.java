// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a DataTransport context.
package j5;

public interface i_2 {
}
