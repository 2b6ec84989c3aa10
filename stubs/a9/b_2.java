// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the Crashlytics analytics receiver; b takes the events.
package a9;

public final class b_2 {
    public final c9.a_2 b;

    public b_2(c9.a_2 b) {
        this.b = b;
    }
}
