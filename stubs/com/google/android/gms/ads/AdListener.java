// Stand-in for the Google Mobile Ads SDK (not served here): the ad listener; told with an error when a load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
