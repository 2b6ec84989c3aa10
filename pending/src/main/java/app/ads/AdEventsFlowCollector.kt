package app.ads

import app.premium.PremiumStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards exactly one value downstream for each upstream value, in order.
 */
class AdEventsFlowCollector(
  private val collector: FlowCollector<PremiumStatus>
) : FlowCollector<PremiumStatus?> {
  // A missing row is passed on as the default status.
  override suspend fun emit(value: PremiumStatus?) {
    collector.emit(value ?: PremiumStatus())
  }
}
