package app.ads;

import concurrent.CompletableSignal;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import mobileads.LoadAdError;

public final class LoadCallback extends InterstitialAdLoadCallback
{
  public final CompletableSignal<Boolean> loadedSignal;
  public final AdHelperImpl owner;

  public LoadCallback(AdHelperImpl owner, CompletableSignal<Boolean> loadedSignal)
  {
    this.owner = owner;
    this.loadedSignal = loadedSignal;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    this.owner.interstitialAd = null;
    this.loadedSignal.complete(true);
  }

  @Override
  public void onAdLoaded(Object loaded) {
    InterstitialAd ad = (InterstitialAd)loaded;
    this.owner.interstitialAd = ad;
    this.loadedSignal.complete(true);
  }
}
