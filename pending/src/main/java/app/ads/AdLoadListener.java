package app.ads;

import appopen.AppOpenAd;

import com.main.ad_module.AppOpenAds;

import java.util.Date;

import mobileads.LoadAdError;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback
{
  public final AppOpenAds appOpenAds;

  public AdLoadListener(AppOpenAds appOpenAds)
  {
    this.appOpenAds = appOpenAds;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError)
  {
  }

  @Override
  public void onAdLoaded(Object loaded)
  {
    AppOpenAd ad = (AppOpenAd)loaded;
    this.appOpenAds.appOpenAd = ad;
    new Date().getTime();
  }
}
