/*
 * Counts ThreadContextElements in a fold that starts at 0; the first match returns the element
 * itself.
 */
package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * [threadContextSize] 使用的折叠函数
 */
internal val UpdateCountFold: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) { // 只计数 ThreadContextElement
        // A non-Int accumulator is the single element found so far, so it counts as 1 and a second
        // match yields 2.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element // 第一个元素直接返回自身
        else count + 1
    } else countOrElement
}
