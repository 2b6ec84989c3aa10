@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs this flow's producer body into [scope].
 */
internal suspend fun <T> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) = collectTo(scope)
