package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned by [initThreadContext] when there are no [ThreadContextElement] in the context.
 */
@JvmField
internal val NO_THREAD_ELEMENTS: ThreadStateSymbol = ThreadStateSymbol("NO_THREAD_ELEMENTS")
internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextState) {
        // Restore in the reverse of the order UpdateStateFold updated them, so elements unwind
        // last-in first-out.
        for (i in oldState.elements.indices.reversed()) {  // 逆向
            val element = oldState.elements[i]!!
            val value = oldState.values[i]
            element.restoreThreadContext(this, value)
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = fold(null, FindElementFold) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

/**
 * 总数（只有一个 ThreadContextElement 时返回该元素）
 */
internal fun CoroutineContext.threadContextSize(): Any =
    fold(0, UpdateCountFold)!!

/**
 * Updates state of all [ThreadContextElement] elements in the context
 *
 * oldState = null || Int || ThreadContextElement<*>
 *
 * @return [NO_THREAD_ELEMENTS], [ThreadContextState] or the old state of the single element
 */
internal fun CoroutineContext.initThreadContext(oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: threadContextSize()
    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS  // 没有 ThreadContextElement
        oldState is Int -> fold(ThreadContextState(this, oldState), UpdateStateFold)  // ThreadContextElement 集合
        else -> (oldState as ThreadContextElement<*>).updateThreadContext(this)
    }
}
