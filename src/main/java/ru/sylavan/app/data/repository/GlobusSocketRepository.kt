package ru.sylavan.app.data.repository

import io.socket.client.Ack
import io.socket.client.IO
import okhttp3.WebSocket
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.domain.model.socket.SocketConnectError
import ru.sylavan.app.domain.model.socket.SocketConnectionStatus
import ru.sylavan.app.domain.model.socket.chat.ChatErrorEvent
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessageUpdatedEvent
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.domain.model.socket.chat.ChatStateEvent
import ru.sylavan.app.domain.model.socket.chat.ClientMessage
import ru.sylavan.app.domain.repository.SocketApiRepository

/**
 * Репозиторий, ответственный за работу с API сокетов.
 *
 * @property socketApi класс для непосредственной работы с бэком.
 * @property wsFactory фабрика веб сокетов.
 */
class GlobusSocketRepository(
    private val socketApi: SocketIOApi,
    private val wsFactory: WebSocket.Factory
) : SocketApiRepository {

    /**
     * The handshake parameter name under which the auth token is sent to the server.
     */
    companion object {
        const val KEY_TOKEN = "token"
    }

    /**
     * Поток для получения изменений стостояния соединения с сокетом.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatConnectionStatusFlow
     */
    override fun getChatConnectionStatusFlow(): Flow<SocketConnectionStatus> =
        socketApi.connectionStatusFlow

    /**
     * Поток для получения изменений события об ошибке соединения.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getConnectErrorsFlow
     */
    override fun getConnectErrorsFlow(): Flow<SocketConnectError> = socketApi.connectErrorsFlow

    /**
     * Поток для получения изменений настроек чата.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatSettingsFlow
     */
    override fun getChatSettingsFlow(): Flow<ChatSettings> =
        socketApi.getEventFlow("settings", ChatSettings::class.java)

    /**
     * Поток для получения изменений статуса состояния чата.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatStateFlow
     */
    override fun getChatStateFlow(): Flow<ChatStateEvent> =
        socketApi.getEventFlow("setState", ChatStateEvent::class.java)

    /**
     * Поток для получения изменений о добавлении нового сообщения.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatMessageAddedFlow
     */
    override fun getChatMessageAddedFlow(): Flow<ChatMessage> =
        socketApi.getEventFlow("notify", ChatMessage::class.java)

    /**
     * Поток для получения изменений об обновлении сообщения.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatMessageUpdatedFlow
     */
    override fun getChatMessageUpdatedFlow(): Flow<ChatMessageUpdatedEvent> =
        socketApi.getEventFlow("notify", ChatMessageUpdatedEvent::class.java)

    /**
     * Поток для получения ошибок.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatErrorsFlow
     */
    override fun getChatErrorsFlow(): Flow<ChatErrorEvent> =
        socketApi.getEventFlow("error", ChatErrorEvent::class.java)

    /**
     * Поток для получения сообщений об закрытии сервера.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.getChatErrorClosedFlow
     */
    override fun getChatErrorClosedFlow(): Flow<RawSocketServerEvent> =
        socketApi.getEventFlow("error_closed")

    /**
     * Закрывает соединении с сервером.
     *
     * @param destroy признак того, надо полностью закрыть сокет или нет.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.closeChat
     */
    override fun closeChat(destroy: Boolean) {
        // destroy chooses between a full teardown of the connection and only closing the socket;
        // which one is needed depends on whether the chat will reconnect.
        if (destroy) {
            socketApi.destroyConnection()
        } else {
            socketApi.closeSocket()
        }
    }

    /**
     * Проверяет, установлено ли соединение с сервром.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.isSocketConnected
     */
    override fun isSocketConnected() = socketApi.isConnected

    /**
     * Подключиться к серверу.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.connectSocket
     */
    override fun connectSocket() {
        // Connects the socket that was set up by startChat; it depends on initNewSocketConnection
        // having run first.
        socketApi.connectSocket()
    }

    /**
     * Отправляет сообщения в чат.
     *
     * @param message сообщение чтобы его отправить в чат.
     * @param ack колбэк подтверждения получения сообщения.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.sendMessageToChat
     */
    override fun sendMessageToChat(message: ClientMessage, ack: Ack?) {
        // All outgoing chat messages go under the "request" event name; ack receives the server's
        // confirmation.
        socketApi.emitEvent(message,"request", ack)
    }

    /**
     * Запускает соединение с сервером и сам чат.
     *
     * @see ru.sylavan.app.domain.repository.SocketApiRepository.startChat
     */
    override fun startChat(token: String) {
        // The options below are handed straight to the socket client when a new connection is
        // created.
        val options = IO.Options()
            .apply {
                // The token is sent in the handshake auth under KEY_TOKEN, so a new token needs a
                // new startChat call.
                this.auth =  mapOf(KEY_TOKEN to token)
                // The path is separate from the base URL below; both must stay in step with the
                // server routing.
                this.path = "/chat/api/socket.io/"
                this.forceNew = true
                this.webSocketFactory = wsFactory
                // Only the websocket transport is allowed, and the fallback to polling is skipped.
                this.transports = arrayOf("websocket")
            }
        // A new connection is created on every call, with the fixed chat base URL.
        socketApi.initNewSocketConnection("https://chatservice.example/chat/api", options)
    }
}
