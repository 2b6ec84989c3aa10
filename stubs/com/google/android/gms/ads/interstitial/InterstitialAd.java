// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad. No ad network is reachable, so a load reports no fill at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Calls back before returning, unlike the SDK, which answers asynchronously.
        loadCallback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
