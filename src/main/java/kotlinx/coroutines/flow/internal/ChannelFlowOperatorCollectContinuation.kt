/*
 * Collects an operator flow by calling flowCollect directly, with no channel or context switch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T, R> ChannelFlowOperator<T, R>.collectWithContextUndispatched(collector: FlowCollector<R>) {
    flowCollect(collector)
}
