/*
 * Clears the shown app open ad on dismissal and launches a fetch for the next one; show and
 * show-failure events are ignored.
 */
package app.ads

import com.main.ad_module.AppOpenAds
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(
  private val ads: AppOpenAds,
) : FullScreenContentCallback() {
  override fun onAdDismissedFullScreenContent() {
    ads.appOpenAd = null
    ads.scope.launch { FetchAdCoroutine(ads, null).invokeSuspend(Unit) }
  }
  override fun onAdFailedToShowFullScreenContent(error: AdError) {
  }
  override fun onAdShowedFullScreenContent() {
  }
}
