package app.ads

import app.premium.PremiumStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the nullable status flow so collectors always receive a non-null status.
 */
class AdEventsFlow(
  private val upstream: Flow<PremiumStatus?>
) : Flow<PremiumStatus> {
  override suspend fun collect(collector: FlowCollector<PremiumStatus>) {
    upstream.collect(AdEventsFlowCollector(collector))
  }
}
