package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served here):  the callbacks of an ad load.
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
