// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a DataTransport encoding.
package g5;

public final class b_2 {
}
