/*
 * Each invoke call returns a new Channel<Any> with default buffered capacity.
 */
package ru.sylavan.app.presentation

import kotlinx.coroutines.channels.Channel

internal object EffectChannelFactory : () -> Channel<Any> {
  override fun invoke(): Channel<Any> = Channel(Channel.BUFFERED)
}
