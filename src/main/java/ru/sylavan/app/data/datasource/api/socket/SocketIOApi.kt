/*
 * Exposes each named Socket.IO server event as a shared flow that outlives individual sockets.
 * Flows are kept in eventFlows, and each flow is bound to a socket listener once both the flow and
 * a socket exist. Incoming events pass from the listener to a chatScope coroutine, then to
 * receiveEvent, then into the flow. Outgoing events are serialized through eventFactory.
 * destroyConnection must run before a new socket can be created.
 */
package ru.sylavan.app.data.datasource.api.socket

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.sylavan.app.data.datasource.api.socket.adapter.SocketEventFactory
import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.domain.model.socket.SocketConnectError
import app.socket.ConnectEmitter
import ru.sylavan.app.domain.model.socket.SocketConnectionStatus
import ru.sylavan.app.domain.model.socket.SocketDisconnected
import timber.log.Timber

class SocketIOApi(private val eventFactory: SocketEventFactory) {

    companion object {
        /**
         * getEventFlow refuses these names. The connect event has no raw flow and is watched only
         * once per socket, in initNewSocketConnection.
         */
        private val reservedEvents = listOf("connect_error", "disconnect", "connect")
    }

    internal var socket: Socket? = null
    /**
     * Entries are never removed, so after destroyConnection the next socket is rebound to the same
     * flows.
     */
    private val eventFlows = hashMapOf<String, MutableSharedFlow<RawSocketServerEvent>>()
    internal val connectEventFlow = MutableSharedFlow<SocketConnectionStatus>()
    internal val chatScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This creates the connect_error and disconnect flows. The socket is still null here, so
     * bindEventFlow returns early and the listeners are attached later, in
     * initNewSocketConnection.
     */
    init {
        reservedEvents
            .filter { it != Socket.EVENT_CONNECT }
            .forEach { event ->
                val eventFlow = MutableSharedFlow<RawSocketServerEvent>()
                eventFlows[event] = eventFlow
                bindEventFlow(event, eventFlow)
            }
    }

    val isConnected: Boolean
        get() = socket?.connected() == true

    fun initNewSocketConnection(url: String, opts: IO.Options?) {
        if (this.socket != null) {
            throw IllegalStateException("There already is an active socket")
        }
        socket = IO.socket(url, opts)

        //при создании нового сокета на все ивенты нужно повесить листенеры
        eventFlows.forEach { bindEventFlow(it.key, it.value) }
        // Because of once, only the first connect of this socket launches ConnectEmitter; later
        // reconnects of the same socket do not.
        socket?.once(Socket.EVENT_CONNECT) {
            chatScope.launch {
                ConnectEmitter(this@SocketIOApi)
            }
        }
        socket?.connect()
    }

    /**
     * Reconnects a socket that closeSocket left in place. If no socket exists, it throws
     * MissingSocketException.
     */
    fun connectSocket() {
        val holder = socket ?: throw MissingSocketException()
        holder.connect()
    }

    /**
     * The socket is disconnected while its listeners are still attached, then every listener is
     * removed and the socket dropped, so initNewSocketConnection may run again.
     */
    fun destroyConnection() {
        closeSocket()
        socket?.off()
        socket = null
    }

    fun getEventFlow(event: String): Flow<RawSocketServerEvent> {
        if (reservedEvents.contains(event)) {
            throw IllegalArgumentException("Event $event is reserved for internal usage")
        }
        // The same name always returns the same flow, so all collectors share one stream. If there
        // is no socket yet, binding waits for initNewSocketConnection.
        var eventFlow = eventFlows[event]
        if (eventFlow == null) {
            eventFlow = MutableSharedFlow()
            eventFlows[event] = eventFlow
            bindEventFlow(event, eventFlow)
        }
        return eventFlow
    }

    fun <T : Any> emitEvent(event: T, eventName: String, ack: Ack?) {
        val holder = socket ?: throw MissingSocketException()
        holder.emit(eventName, JSONObject(eventFactory.createEventJson(event)), ack)
        Timber.tag("SocketIOApi").d("Socket.IO event emitted $event")
    }

    /**
     * Builds a new merged flow on each access. requireNotNull cannot fail, because init created
     * the disconnect flow.
     */
    val connectionStatusFlow: Flow<SocketConnectionStatus>
        get() = merge(
            requireNotNull(eventFlows[Socket.EVENT_DISCONNECT])
                // выполняется при отключении по любой причине в том числе при полной потере соединения с интернетом
                .map { disconnected -> SocketDisconnected(disconnected.first.toString()) },
            connectEventFlow
        )

    val connectErrorsFlow: Flow<SocketConnectError>
        get() = requireNotNull(eventFlows[Socket.EVENT_CONNECT_ERROR])
            // выполняется при ошибке соединения (наприемр, некорректная ссылка или недоступность сервера)
            // TODO: возможно, не все из них - ошибки, а из тех, что - ошибки, не все требуют поведения по умолчанию
            .mapNotNull { connectError -> SocketConnectError(connectError.first) }

    fun <T : Any> getEventFlow(event: String, responseClass: Class<T>): Flow<T> {
        return getEventFlow(event)
            .mapNotNull { rawSocketServerEvent: RawSocketServerEvent ->
                eventFactory.createEventFromResponse(rawSocketServerEvent, responseClass)
            }
    }

    fun closeSocket(): Socket? {
        return socket?.also {
            it.disconnect() //listener for disconnect event would be called
        }
    }

    private fun bindEventFlow(event: String, eventFlow: MutableSharedFlow<RawSocketServerEvent>) {
        val holder = socket ?: return
        // Binding is skipped when the socket already has a listener for this name, so rebinding
        // the same socket does not add a second listener.
        if (!holder.hasListeners(event)) {
            holder.on(event) {
                // UNDISPATCHED starts receiveEvent at once on the listener's thread. A default
                // MutableSharedFlow has no replay or buffer, so events that arrive with no
                // collector are lost.
                chatScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    receiveEvent(event, it, eventFlow)
                }
            }
        }
    }

    class MissingSocketException : IllegalStateException("Socket has not been initialized")
}
