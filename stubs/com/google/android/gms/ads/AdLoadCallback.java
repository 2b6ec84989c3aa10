// Stand-in for the Google Mobile Ads SDK (not served here): the callbacks of an ad load; the loaded ad is
// handed on as an Object.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
