/*
 * Holds, for one coroutine context, parallel arrays of saved values and their elements, both of
 * size n, with index marking the next slot to fill.
 */
package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The marker state [NO_THREAD_ELEMENTS] is made of. */
internal class ThreadStateSymbol(@JvmField val symbol: String)

/** The saved values of several [ThreadContextElement]s, filled by [UpdateStateFold]. */
internal class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
