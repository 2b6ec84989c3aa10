// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the size of an app-open ad.
package adsinternal;

public final class AdSizeConfig {
    public static AdSizeConfig newInstance() {
        return new AdSizeConfig();
    }
}
