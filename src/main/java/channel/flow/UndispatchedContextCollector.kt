/*
 * Wraps a collector so that each emit switches to the given context without dispatching, restoring
 * thread-context elements around the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package channel.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Emits each value to the downstream collector in [context] without dispatching.
 */
class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once at construction and reused by every emit instead of recomputed per value.
     */
    private val threadState: Any = threadContextElements(context)

    private val collectBlock: suspend (T) -> Unit = { value: T -> collector.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadState, collectBlock)
    }

}
