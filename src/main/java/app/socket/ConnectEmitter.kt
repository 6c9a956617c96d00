package app.socket

import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.domain.model.socket.SocketConnected

/**
 * Logs the first connect event, emits SocketConnected(true) and registers
 * a listener for further "connect" events.
 */
internal suspend fun ConnectEmitter(api: SocketIOApi) {
    val logger = timber.log.Timber.Forest
    logger.tag("SocketIOApi")
    logger.d("Socket.IO first connect event received")
    api.connectEventFlow.emit(SocketConnected(true))
    // Each later "connect" event launches DisconnectEmitter, so a reconnect reports
    // SocketConnected(false) rather than true.
    api.socket?.on("connect", Emitter.Listener { api.chatScope.launch { DisconnectEmitter(api) } })
}
