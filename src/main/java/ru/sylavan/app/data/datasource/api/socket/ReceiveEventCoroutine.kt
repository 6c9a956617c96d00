/*
 * Logs each incoming Socket.IO event with its arguments, wraps the argument array in a
 * RawSocketServerEvent and emits it into the given shared flow.
 */
package ru.sylavan.app.data.datasource.api.socket

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.sylavan.app.domain.model.RawSocketServerEvent
import timber.log.Timber

suspend fun receiveEvent(
    eventName: String,
    args: Array<Any>,
    flow: MutableSharedFlow<RawSocketServerEvent>
) {
    Timber.tag("SocketIOApi").d("Socket.IO event received: $eventName - ${args.joinToString(",")}")
    val rawSocketServerEvent = RawSocketServerEvent(args)
    flow.emit(rawSocketServerEvent)
}
