// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the initialisation listener of the settings manager.
package adsinternal;

public final class SettingsInitListener {
    public SettingsInitListener(com.google.android.gms.internal.ads.MobileAdsSettingManager manager) {
    }
}
