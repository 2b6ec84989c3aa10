/*
 * Collects a ChannelFlow by running its producer in a new coroutine that writes into a channel.
 * Meanwhile, the calling coroutine emits the channel's values to the collector. The producer's
 * context combines the scope's context with the flow's own context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package channel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.collectToFun
import kotlinx.coroutines.newCoroutineContext

private suspend fun <T> ChannelFlow<T>.collectChannelFlow(scope: CoroutineScope, collector: FlowCollector<T>) {
    // an optional channel is produced through a buffered one
    val produceCapacity = if (capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
    val channel = Channel<T>(produceCapacity, onBufferOverflow)
    val producer = ProducerCoroutine(scope.newCoroutineContext(context), channel)
    // An ATOMIC start cannot be cancelled before the body begins, and collectToFun runs the flow's
    // collectTo into the producer scope.
    producer.start(CoroutineStart.ATOMIC, producer) { collectToFun(this) }
    // forwards everything produced to the collector and consumes the channel
    collector.emitAll(producer)
}
