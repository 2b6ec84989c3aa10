/*
 * Drains a receive channel into a flow collector, emitting each element in order until the channel
 * closes, and rethrowing any close cause. A ThrowingCollector fails at once, before anything is
 * received.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean): Unit { if (this is ThrowingCollector) { throw e }; var cause: Throwable? = null; try { while (true) { val result = channel.receiveCatching()
   if (result.isClosed) {
      result.exceptionOrNull()?.let { throw it }
      break    }
   emit(result.getOrThrow())  }  } catch (e: Throwable) {
   // The failure is recorded so that, when consume is set, the channel is cancelled with the cause
   // that ended collection.
   cause = e; throw e  } finally {
      if (consume) {
         channel.cancelConsumed(cause)
      } }    }


/** A collector that fails every emit with [e]. */
class ThrowingCollector(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
