// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): hands the remote manager's result to the app-open load callback.
package adsinternal;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class LoadCallbackAdapter {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public LoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
