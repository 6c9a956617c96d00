package app.socket

import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.domain.model.socket.SocketConnected

/**
 * Emits SocketConnected(false) into the connect event flow.
 */
internal suspend fun DisconnectEmitter(api: SocketIOApi) {
    // Suspends until every subscriber of the flow has room for the value.
    api.connectEventFlow.emit(SocketConnected(false))
}
