// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the Crashlytics report sender; b is its file store.
package e9;

public final class k0_2 {
    public final j9.g_2 b;

    public k0_2(j9.g_2 store) {
        b = store;
    }
}
