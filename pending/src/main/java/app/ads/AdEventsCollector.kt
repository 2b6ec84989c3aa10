package app.ads

import app.premium.PremiumStatus
import kotlinx.coroutines.flow.FlowCollector

class AdEventsCollector(
  private val helper: AdHelperImpl
) : FlowCollector<PremiumStatus> {
  override suspend fun emit(value: PremiumStatus) {
    with(helper) {
      // Ads show only when the status and canShowAds() both allow it.
      adShowing = value.adsEnabled && canShowAds()
      adLoadedLiveData.i(adShowing)
    }
  }
}
