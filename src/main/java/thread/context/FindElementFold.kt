package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * [updateThreadContext] 使用的折叠函数， 返回CoroutineContext 中的第一个 ThreadContextElement 元素 或者 null
 */
internal val FindElementFold: (Any?, CoroutineContext.Element) -> Any? = { element, context ->
    element as ThreadContextElement<*>? ?: context as? ThreadContextElement<*>
}
