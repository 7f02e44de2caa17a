/*
 * Defines the receiving side of a channel: suspend for the next element, iterate over elements, or
 * cancel with an optional cause.
 */
package app.channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator

 interface ChannelReceiver<E> {
    public fun cancel(cause: CancellationException? = null)

    public suspend fun receive(): E

    public val onReceive: Any?

    public operator fun iterator(): ChannelIterator<E>
}
