// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the Crashlytics native component.
package b9;

public interface a_2 {
}
