@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector is handed to flowCollect unchanged, with no extra context switch here.
 */
private suspend fun <T, R> ChannelFlowOperator<T, R>.collectWithContextUndispatched(collector: FlowCollector<R>) {
    flowCollect(collector)
}
