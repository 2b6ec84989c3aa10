/*
 * Calls updateThreadContext on each ThreadContextElement and stores its previous value and the
 * element at the same index of the state, in fold order; updateThreadContext restores them in
 * reverse.
 */
package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * [initThreadContext] 使用的折叠函数
 */
internal val UpdateStateFold: (Any, CoroutineContext.Element) -> Any = { state, element ->
    state as ThreadContextState
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        element as ThreadContextElement<Any?>
        val oldValue = element.updateThreadContext(state.context)
        state.values[state.index] = oldValue
        state.index++
        state.elements[state.index - 1] = element
    }
    state
}
