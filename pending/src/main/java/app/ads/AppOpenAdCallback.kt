package app.ads

import com.main.ad_module.AppOpenAds
import kotlinx.coroutines.launch
import t5.a_2
import t5.j_2

class AppOpenAdCallback(
  private val ads: AppOpenAds,
) : j_2() {
  override fun a() {
    // Cleared before the refetch so the used ad is not shown again.
    ads.appOpenAd = null
    ads.scope.launch { FetchAdCoroutine(ads)() }
  }
  override fun b(error: a_2) {
  }
  override fun c() {
  }
}
