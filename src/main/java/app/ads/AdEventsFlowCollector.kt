package app.ads

import premium.PremiumEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards exactly one value downstream for each upstream value, in order.
 */
class AdEventsFlowCollector(
  private val collector: FlowCollector<PremiumEntity>
) : FlowCollector<PremiumEntity?> {
  // A missing row is passed on as the default status.
  override suspend fun emit(value: PremiumEntity?) {
    collector.emit(value ?: PremiumEntity())
  }
}
