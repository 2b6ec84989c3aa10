package channel.flow

import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs this flow's producer body into [scope].
 */
internal suspend fun <T> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) = collectTo(scope)
