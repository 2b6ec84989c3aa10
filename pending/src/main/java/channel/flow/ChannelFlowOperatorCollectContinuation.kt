package channel.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector is handed to flowCollect unchanged, with no extra context switch here.
 */
private suspend fun <T, R> ChannelFlowOperator<T, R>.collectWithContextUndispatched(collector: FlowCollector<T>) {
    flowCollect(collector)
}
