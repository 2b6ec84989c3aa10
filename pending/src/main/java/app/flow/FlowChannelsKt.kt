package app.flow

import channels.ReceiveChannel
import util.cancelConsumed

public suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean): Unit { if (this is ThrowingCollector) { throw NullPointerException() }; var cause: Throwable? = null; try { while (true) { val result = channel.receiveCatching()
   if (result.isClosed) {
      // A close with a cause rethrows it; a plain close ends the loop.
      result.exceptionOrNull()?.let { throw it }
      break    }
   emit(result.getOrThrow())  }  } catch (e: Throwable) {
   // Recorded so cancelConsumed gets the failure cause.
   cause = e; throw e  } finally {
      if (consume) {
         channel.cancelConsumed(cause)
      } }    }
