/*
 * Receives the result of an app-open ad load and hands a loaded ad to the AppOpenAds holder it was
 * built with.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.main.ad_module.AppOpenAds;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;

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
    // Overwrites any earlier ad; a failed load leaves this field as it was.
    this.appOpenAds.appOpenAd = ad;
    new Date().getTime();
  }
}
