/*
 * Declares a socket chat layer. Flow getters expose connection errors, connection status, chat
 * settings, added and updated messages, chat state and errors. Action methods connect the socket,
 * start a chat with a token, send messages and close the chat.
 */
package ru.sylavan.app.domain.repository

import io.socket.client.Ack
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.domain.model.socket.SocketConnectError
import ru.sylavan.app.domain.model.socket.SocketConnectionStatus
import ru.sylavan.app.domain.model.socket.chat.ChatErrorEvent
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessageUpdatedEvent
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.domain.model.socket.chat.ChatStateEvent
import ru.sylavan.app.domain.model.socket.chat.ClientMessage

interface SocketApiRepository {

    // Flows
    fun getConnectErrorsFlow(): Flow<SocketConnectError>
    fun getChatConnectionStatusFlow(): Flow<SocketConnectionStatus>
    fun getChatSettingsFlow(): Flow<ChatSettings>
    fun getChatMessageUpdatedFlow(): Flow<ChatMessageUpdatedEvent>
    fun getChatMessageAddedFlow(): Flow<ChatMessage>
    fun getChatStateFlow(): Flow<ChatStateEvent>
    fun getChatErrorsFlow(): Flow<ChatErrorEvent>
    fun getChatErrorClosedFlow(): Flow<RawSocketServerEvent>

    /**
     * Synchronous check, separate from the status flow.
     */
    fun isSocketConnected(): Boolean

    // Actions
    fun connectSocket()
    fun startChat(sberToken: String)
    /**
     * The ack defaults to null, so callers may send a message without an acknowledgement callback.
     */
    fun sendMessageToChat(clientMessage: ClientMessage, ack: Ack? = null)
    fun closeChat(destroy: Boolean)

}
