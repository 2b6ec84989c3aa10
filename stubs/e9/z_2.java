// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): a Crashlytics report with its session id.
package e9;

public interface z_2 {
    String b();
}
