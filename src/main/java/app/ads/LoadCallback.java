/*
 * Finishes an interstitial load attempt: success stores the ad on the AdHelperImpl owner, failure
 * clears it, and both complete the deferred signal so a waiting coroutine resumes.
 */
package app.ads;

import kotlinx.coroutines.CompletableDeferred;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

public final class LoadCallback extends InterstitialAdLoadCallback
{
  public final CompletableDeferred<Object> loadedSignal;
  public final AdHelperImpl owner;

  public LoadCallback(AdHelperImpl owner, CompletableDeferred<Object> loadedSignal)
  {
    this.owner = owner;
    this.loadedSignal = loadedSignal;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    this.owner.interstitialAd = null;
    // The signal carries true on failure too, so waiters must check the owner's interstitialAd for
    // null instead of the value.
    this.loadedSignal.complete(true);
  }

  @Override
  public void onAdLoaded(Object loaded) {
    InterstitialAd ad = (InterstitialAd)loaded;
    this.owner.interstitialAd = ad;
    this.loadedSignal.complete(true);
  }
}
