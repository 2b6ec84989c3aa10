@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Every instance is a BlockFlow, so its block runs directly on the safe collector.
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            // Released in finally so the intercepted state is freed even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}

/** The flow of a collector block, run by [AbstractFlow.collect]. */
class BlockFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
