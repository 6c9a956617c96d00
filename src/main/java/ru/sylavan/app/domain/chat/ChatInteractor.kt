/*
 * Coordinates the chat feature by fetching a chat token over the API and storing it before the
 * socket is opened, passing socket event streams through to callers, keeping settings in the
 * database and moving attachments between local storage and the server. Attachments usually go
 * through getLocalFileInfo, then uploadChatFile, then sendFile. Images are re-encoded to JPEG
 * first and marked converted, and that flag later decides which local files are deleted. Both send
 * methods can wait on messageUpdatedFlow for an update carrying the same message id and call the
 * timeout callback if none arrives in time. closeChat with destroy also clears the stored token.
 */
package ru.sylavan.app.domain.chat

import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.push4.MessagingService
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.domain.model.socket.SocketConnectError
import ru.sylavan.app.domain.model.socket.SocketConnectionStatus
import ru.sylavan.app.domain.model.socket.chat.ChatErrorEvent
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessageUpdatedEvent
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.domain.model.socket.chat.ChatStateEvent
import ru.sylavan.app.domain.model.socket.chat.ClientMessage
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.domain.repository.SocketApiRepository
import ru.sylavan.app.extension.countdown
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.getRandomUUID

class ChatInteractor(
    private val socketRepository: SocketApiRepository,
    private val databaseRepository: DatabaseRepository,
    private val api: Api,
    private val filesRepository: FilesRepository,
    private val pushMessagingCenter: MessagingService,
    private val chatTokenInteractor: ChatTokenInteractor,
    private val userInteractor: AuthTokenInteractor,
) {

    suspend fun obtainChatToken(): String {
        val userUuid = userInteractor.getUUID()
        // The token is saved before it is returned, so it stays stored even if the caller's next
        // step fails.
        val token = api.authChat(userUuid).also {
            chatTokenInteractor.saveChatToken(it)
        }
        return token
    }

    suspend fun getChatHistory(page: Int): ChatMessagesHistory {
        return api.getChatHistory(page)
    }

    suspend fun getMissingMessages(lastMessageId: String): List<ChatMessage> {
        return api.getMissingMessages(lastMessageId)
    }

    /**
     * Each of these getters asks the repository again on every read instead of keeping the flow in
     * a field.
     */
    val errorClosedFlow: Flow<RawSocketServerEvent>
        get() = socketRepository.getChatErrorClosedFlow()

    val messageAddedFlow: Flow<ChatMessage>
        get() = socketRepository.getChatMessageAddedFlow()

    val messageUpdatedFlow: Flow<ChatMessageUpdatedEvent>
        get() = socketRepository.getChatMessageUpdatedFlow()

    val errorsFlow: Flow<ChatErrorEvent>
        get() = socketRepository.getChatErrorsFlow()

    val chatStateFlow: Flow<ChatStateEvent>
        get() = socketRepository.getChatStateFlow()

    val chatSettingsFlow: Flow<ChatSettings>
        get() = socketRepository.getChatSettingsFlow()

    val connectionStatusFlow: Flow<SocketConnectionStatus>
        get() = socketRepository.getChatConnectionStatusFlow()

    val isSocketConnected: Boolean
        get() = socketRepository.isSocketConnected()

    val connectErrorsFlow: Flow<SocketConnectError>
        get() = socketRepository.getConnectErrorsFlow()

    suspend fun getSettings(): ChatSettings {
        // When nothing is persisted yet, a default ChatSettings is returned and nothing is written
        // back.
        return databaseRepository.getChatSettings() ?: ChatSettings()
    }

    suspend fun saveSettings(chatSettings: ChatSettings) {
        databaseRepository.persistChatSettings(chatSettings)
    }

    suspend fun startChat() {
        // A fresh token is requested on every start, so if authChat throws, the socket is never
        // started.
        val chatToken = obtainChatToken()
        socketRepository.startChat(chatToken)
    }

    fun closeChat(destroy: Boolean) {
        // The token is cleared before the repository is told to close, and only when destroy is
        // true.
        if (destroy) {
            chatTokenInteractor.clearChatToken()
        }
        socketRepository.closeChat(destroy)
    }

    fun reconnectChat() {
        // No new token is fetched here; the repository reconnects with whatever state it already
        // holds.
        socketRepository.connectSocket()
    }

    @Throws(FileNotFoundException::class, NoSuchFileException::class)
    suspend fun downloadChatFile(uri: String, fullName: String, fileType: FileType): Uri {
        val response = api.getChatFile(uri)
        return filesRepository.downloadToExternalDir(response, fullName, fileType.directory)
    }

    @Throws(java.io.IOException::class)
    suspend fun uploadChatFile(uploadFile: UserFileInfo): ChatFile {
        // Converted files already sit in the external dir under their own name. Other files are
        // copied under a UUID prefix, so two attachments named "a.pdf" become "<uuid1>_a.pdf" and
        // "<uuid2>_a.pdf" and do not overwrite each other.
        val tempFile = if (uploadFile.converted) {
            filesRepository.getFileInExternalDir(uploadFile.name, uploadFile.fileType.directory)
        } else {
            val uniqueFileName = "${getRandomUUID()}_${uploadFile.name}"
            filesRepository.copyToExternalDir(
                uploadFile.uri,
                uniqueFileName,
                uploadFile.fileType.directory
            )
        }
        val requestBody = tempFile.asRequestBody(uploadFile.mime.toMediaTypeOrNull())
        val uploadResponse = try {
            // The server receives the original display name, not the prefixed name of the local
            // copy.
            api.uploadChatFile(requestBody, uploadFile.name)
        } catch (e: Throwable) {
            // Only a copy made here is removed; a converted file is left in place
            if (!uploadFile.converted) tempFile.delete()
            throw e
        }
        // The local file takes the name the server returned, so getLocalFileUri can later find it
        // from chatFile.fileName. If the rename fails, an IOException is thrown even though the
        // upload itself succeeded.
        if (!filesRepository.renameFile(tempFile, uploadResponse.fileName)) {
            throw IOException("Couldn't rename file $tempFile")
        }
        return uploadResponse
    }

    fun getLocalFileUri(chatFile: ChatFile): Uri? {
        return filesRepository.getUriForFileInExternalDir(chatFile.fileName, chatFile.type.directory)
    }

    /**
     * Only converted attachments own a separate local file. Any failure while deleting it is
     * logged rather than thrown, so the caller is not interrupted.
     */
    fun clearTempFileIfNeeded(attachment: UserFileInfo) {
        runCatching {
            if (attachment.converted) {
                filesRepository
                    .getFileInExternalDir(attachment.name, attachment.fileType.directory)
                    .delete()
            }
        }.onFailure {
            CrashReporter.logException(it)
        }
    }

    suspend fun sendFile(
        fileId: String,
        id: String,
        timeout: (() -> Unit)? = null,
    ) {
        val message = ClientMessage(
            messageId = id,
            message = null,
            fileIds = listOf(fileId)
        )
        socketRepository.sendMessageToChat(message)
        // startMessageTimeout suspends, so with a callback this call returns only after a matching
        // update or the timeout. Without a callback it returns right after sending.
        timeout?.let {
            startMessageTimeout(id, it)
        }
    }

    suspend fun sendMessage(
        message: String,
        id: String,
        timeout: (() -> Unit)? = null,
    ) {
        val clientMessage = ClientMessage(
            messageId = id,
            message = message,
            fileIds = emptyList()
        )
        socketRepository.sendMessageToChat(clientMessage)
        timeout?.let {
            startMessageTimeout(id, it)
        }
    }

    fun showMessagePushNotification(text: String) {
        with(pushMessagingCenter) {
            showPushMessage(createChatPushMessage(text))
        }
    }

    suspend fun getLocalFileInfo(uri: Uri): UserFileInfo {
        val fileInfo = filesRepository.getFileInfo(uri)
        // For an image named "photo.png", the JPEG is saved as "<uuid>_photo.png.jpg", and its
        // size is read from the written file. The returned uri stays the original source uri.
        // Non-image info is returned unchanged, and null info ends in an IOException.
        if (fileInfo?.fileType == FileType.IMAGE) {
            val newFilename = "${getRandomUUID()}_${fileInfo.name}.jpg"
            val jpegFile = filesRepository.saveAsJpegToImagesDir(uri, newFilename)
            return UserFileInfo(
                uri = uri,
                size = jpegFile.length(),
                mime = "image/jpeg",
                name = jpegFile.name,
                converted = true
            )
        }
        return fileInfo ?: throw IOException("Couldn't get the file info")
    }

    // Calls timeout unless an update for the message arrives within 25 seconds
    private suspend fun startMessageTimeout(messageId: String, timeout: () -> Unit) {
        try {
            coroutineScope {
                // When the countdown expires, it runs the callback and cancels the scope. That
                // cancellation is the only way out of the collect below when no update arrives.
                val countdownJob = 25000L.countdown {
                    timeout()
                    this@coroutineScope.cancel()
                }
                countdownJob.start()
                // The collect never ends by itself. A matching update cancels the countdown before
                // the scope, so the callback cannot fire afterwards.
                messageUpdatedFlow.collect {
                    if (it.messageId == messageId) {
                        countdownJob.cancel()
                        this@coroutineScope.cancel()
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancelling the scope is the normal way out of the collection
            currentCoroutineContext().ensureActive()
        }
    }

    companion object
}
