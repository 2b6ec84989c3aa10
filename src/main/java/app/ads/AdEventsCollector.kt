package app.ads

import premium.PremiumEntity
import kotlinx.coroutines.flow.FlowCollector

class AdEventsCollector(
  private val helper: AdHelperImpl
) : FlowCollector<PremiumEntity> {
  override suspend fun emit(value: PremiumEntity) {
    with(helper) {
      // Ads show only when the status and the network both allow it.
      adsEnabled = value.needsPr && isNetworkAvailable()
      adsEnabledLiveData.value = adsEnabled
    }
  }
}
