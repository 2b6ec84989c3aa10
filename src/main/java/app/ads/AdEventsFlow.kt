/*
 * Wraps a nullable PremiumEntity flow so each collector gets non-null values through
 * AdEventsFlowCollector, which substitutes defaults.
 */
package app.ads

import premium.PremiumEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdEventsFlow(
  private val upstream: Flow<PremiumEntity?>
) : Flow<PremiumEntity> {
  override suspend fun collect(collector: FlowCollector<PremiumEntity>) {
    upstream.collect(AdEventsFlowCollector(collector))
  }
}
