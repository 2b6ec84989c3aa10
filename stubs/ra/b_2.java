// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a Firebase component value.
package ra;

public final class b_2 {
}
