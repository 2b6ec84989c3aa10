/*
 * Shows the cached app open ad over the current activity when the ad service is ready, an ad
 * exists and the screen is not excluded; otherwise it launches a fetch for a new ad.
 */
package app.ads

import com.google.android.gms.ads.AdActivity
import com.main.ad_module.AppOpenAds
import kotlinx.coroutines.launch

class AppOpenShowCoroutine(
  private val ads: AppOpenAds,
) {
  suspend operator fun invoke() {
    val ready = ads.adService.awaitReady(0)
    val isNotLoaded = !ready || ads.appOpenAd == null
    if (!isNotLoaded) {
      // No app open ad over these screens
      val isSkip = ads.currentActivity?.let {
           it.javaClass.simpleName == "SplashActivity"
        || it.javaClass.simpleName == "SettingsActivity"
        || it.javaClass.simpleName == "ServiceVoiceActivity"
        || it is AdActivity
      } ?: false
      if (!isSkip) {
        ads.appOpenAd?.apply {
          setFullScreenContentCallback(AppOpenAdCallback(ads))
          show(ads.currentActivity)
        }
        // No fetch here; AppOpenAdCallback.onAdDismissedFullScreenContent starts one.
        return
      }
    }
    // Reached when the service is not ready, no ad is cached, or the current screen is excluded.
    ads.scope.launch { FetchAdCoroutine(ads, null).invokeSuspend(Unit) }
  }
}
