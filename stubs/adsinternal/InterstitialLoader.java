// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the interstitial loader: no ad network is reachable, so a load reports no fill at once.
package adsinternal;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader {
    public InterstitialLoader(Context context, String adUnitId) {
    }

    public void load(adsinternal.AdRequestData request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
