/*
 * Reads the premium status stream from the database, swaps null rows for defaults via AdEventsFlow
 * on IO, and feeds AdEventsCollector.
 */
package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AdEventsCoroutine(
  private val helper: AdHelperImpl
) {
  suspend operator fun invoke() {
    val flow = helper.database.premDao().getPremState()
    val mappedFlow = flow
      .let(::AdEventsFlow)
      .flowOn(Dispatchers.IO)
    mappedFlow.collect(AdEventsCollector(helper))
  }
}
