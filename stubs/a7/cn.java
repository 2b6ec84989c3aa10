// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the initialisation listener of the settings manager.
package a7;

public final class cn {
    public cn(com.google.android.gms.internal.ads.d0_2 manager) {
    }
}
