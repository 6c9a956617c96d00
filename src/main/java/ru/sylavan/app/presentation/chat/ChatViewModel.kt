/*
 * Drives the chat screen. It collects socket events from the chat interactor on the IO dispatcher:
 * new messages, status updates, errors, connection changes and settings. It turns them into
 * LiveData values the screen observes. User actions go the other way through the same interactor:
 * sending text, picking, uploading, downloading and retrying files. History is paged by a
 * Paginator store whose renderer and LoadPage side effects are wired in the init block, so a page
 * request from the store comes back here as loadMessageHistory and the result returns to the store
 * before being merged into the message registry. Each upload's file is kept per message id in the
 * pending map while in flight, copied to the failed map on failure or timeout, and dropped from
 * pending when the server reports a status. closeChat(true), also run from onCleared, unregisters
 * the network callback and deletes temporary files that were never sent.
 */
package ru.sylavan.app.presentation.chat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.chat.ChatInteractor
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.domain.model.socket.SocketConnectError
import ru.sylavan.app.domain.model.socket.SocketConnected
import ru.sylavan.app.domain.model.socket.SocketConnectionStatus
import ru.sylavan.app.domain.model.socket.SocketDisconnected
import ru.sylavan.app.domain.model.socket.chat.ChatErrorEvent
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ChatMessageUpdatedEvent
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator
import ru.sylavan.app.domain.model.socket.isChatAuthError
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.list.paginator.Paginator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.presentation.chat.model.ChatAvailability
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.Connecting
import ru.sylavan.app.presentation.chat.model.LoadHistoryEvent
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.presentation.chat.model.NoInternet
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable
import ru.sylavan.app.presentation.chat.model.getChatAvailability
import ru.sylavan.app.presentation.chat.model.exception.AttachmentException
import ru.sylavan.app.presentation.chat.model.exception.ChatUnauthorizedException
import ru.sylavan.app.presentation.chat.model.exception.FileExtError
import ru.sylavan.app.presentation.chat.model.exception.FileSizeError
import ru.sylavan.app.presentation.chat.model.toAttachmentPresentation
import ru.sylavan.app.presentation.chat.model.toPresentationModels
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.getRandomUUID
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * The clock stamps outgoing messages, and the ConnectivityManager is used to reconnect when a
 * network with internet becomes available.
 */
class ChatViewModel(
    private val chatInteractor: ChatInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val currentDate: CurrentDateProvider,
    private val connectivityManager: ConnectivityManager
) : BaseViewModel() {

    /**
     * Holds the messages shown on screen; every add, status change and upload or download
     * notification in this class goes through it, from both the main thread and IO coroutines.
     */
    private val messageLiveData = SynchronizedMessageLiveData()
    /**
     * Files chosen but not yet sent; addAttachment replaces the list, while removePickedFile edits
     * it in place, and both then post it so observers see the change.
     */
    private val pickedFiles = MutableLiveData<MutableList<UserFileInfo>>()
    private val isFullHistory = MutableLiveData(false)
    /**
     * Starts as Connecting until settings, chat errors or connection status replace it.
     */
    private val chatAvailability = MutableLiveData<ChatAvailability>(Connecting)
    /**
     * Handed to launchLoadingErrorJob by startChat; it starts as true.
     */
    private val hideInput = MutableLiveData(true)
    private val chatError = MutableLiveData<Throwable>()
    private val loadHistory = MutableLiveData(LoadHistoryEvent(false))
    private val canAddFile = MutableLiveData(true)
    private val pendingFileInfos = mutableMapOf<String, UserFileInfo>()
    /**
     * Keeps the file of a message that failed or timed out after its pending entry is cleared, so
     * retries and analytics can still tell it is a file; removed when the message is later
     * reported created.
     */
    private val failedFileInfos = mutableMapOf<String, UserFileInfo>()
    /**
     * Download jobs keyed by server file id; a running entry blocks a second download of the same
     * file, and stopDownloadingFile cancels through it.
     */
    private val downloadJobs = mutableMapOf<String, Job>()
    /**
     * Upload jobs keyed by message id; a concurrent map because each job removes its own entry
     * from an IO thread in its finally block.
     */
    private val uploadJobs: MutableMap<String, Job> = ConcurrentHashMap()
    /**
     * Lazy, so every register and unregister call refers to the same callback instance.
     */
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Any newly available network with internet triggers reconnectChat, which does
                // nothing if the socket is already connected.
                reconnectChat()
            }
        }
    }

    private val paginatorStore = Paginator.Store()

    /**
     * The job fetching messages missed while disconnected; a newer reconnection cancels the older
     * fetch.
     */
    private var lastMessageJob: Job? = null
    /**
     * Lets startChat ignore calls while an earlier start is still running.
     */
    private var startChatJob: Job? = null

    init {
        // Every paginator state change is rendered by handleMessageHistoryState.
        paginatorStore.renderer = ::handleMessageHistoryState
        // Only LoadPage side effects matter here: the store asks for a page and this class fetches
        // it, then reports back through proceed.
        paginatorStore.sideEffects.observeForever { sideEffect ->
            if (sideEffect is PaginatorContract.SideEffect.LoadPage) {
                loadMessageHistory(sideEffect.currentPage)
            }
        }
        // Each flow is collected in its own IO coroutine, so the handlers below run off the main
        // thread and either use postValue or switch to Main before setting a value.
        launchCollect(chatInteractor.messageUpdatedFlow, ::handleMessageUpdated)
        launchCollect(chatInteractor.messageAddedFlow, ::handleNewMessage)
        launchCollect(chatInteractor.errorsFlow, ::handleChatError)
        launchCollect(chatInteractor.connectErrorsFlow, ::handleConnectError)
        launchCollect(chatInteractor.connectionStatusFlow, ::handleConnectionStatus)
        launchCollect(chatInteractor.chatSettingsFlow, ::handleSettingsEvent)
        launchCollect(chatInteractor.errorClosedFlow) { handleErrorClosed() }
        startChat()
    }

    /**
     * Settings and file info are read together on IO, and any failure there is wrapped as an
     * AttachmentException, logged and shown. The file is then validated and added, and adding more
     * is disabled once the count reaches the settings limit.
     */
    fun pickFile(url: Uri) {
        launch {
            val (settings, fileInfo) = try {
                withContext(Dispatchers.IO) {
                    chatInteractor.getSettings() to chatInteractor.getLocalFileInfo(url)
                }
            } catch (e: Throwable) {
                val attachException = AttachmentException(e)
                CrashReporter.logException(attachException)
                chatError.postValue(attachException)
                return@launch
            }
            try {
                validateFile(fileInfo, settings)
                val filesCount = addAttachment(fileInfo)
                // Example: with settings.filesCount = 3, the third distinct file makes the list
                // size 3 and further picks are disabled; picking an already chosen uri keeps the
                // size unchanged.
                if (filesCount >= settings.filesCount) {
                    canAddFile.postValue(false)
                }
            } catch (exception: AttachmentException) {
                // A rejected file's temporary copy is cleared on IO before the error is tracked
                // and posted.
                withContext(Dispatchers.IO) { chatInteractor.clearTempFileIfNeeded(fileInfo) }
                trackFileInvalid(exception, fileInfo)
                chatError.postValue(exception)
            }
        }
    }

    /**
     * Attachments without a file id are ignored, and a download still running for the same id is
     * not restarted. The registry is told the download finished in every outcome, with the local
     * uri only on success.
     */
    fun downloadFile(attachment: ChatAttachmentPresentation) {
        val fileId = attachment.fileId ?: return
        if (downloadJobs[fileId]?.isCompleted == false) return
        downloadJobs[fileId] =
            launch(Dispatchers.IO) {
                try {
                    val fileUri = chatInteractor.downloadChatFile(attachment.openUri.toString(), attachment.fileName, attachment.type)
                    messageLiveData.notifyFinishedDownloading(fileId, fileUri)
                } catch (exception: Throwable) {
                    // Cancellation comes from stopDownloadingFile and is not reported as a crash.
                    if (exception !is CancellationException) {
                        CrashReporter.logException(exception)
                    }
                    messageLiveData.notifyFinishedDownloading(fileId)
                }
            }
    }

    /**
     * The interactor is told to close on every call; only destroy also unregisters the network
     * callback and deletes temporary files of picked and still pending uploads.
     */
    fun closeChat(destroy: Boolean) {
        chatInteractor.closeChat(destroy)
        if (destroy) {
            try {
                // Unregistering throws IllegalArgumentException when the callback was never
                // registered, for example when startChat failed before registerNetworkCallback;
                // that case is ignored.
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (exception: IllegalArgumentException) {
            }
            // The files are captured before launching, so the cleanup works on a fixed list.
            val unsentFiles = pickedFiles.value.orEmpty() + pendingFileInfos.values
            // NonCancellable keeps the deletions running even if the surrounding scope is
            // cancelled.
            launch(Dispatchers.IO + NonCancellable) {
                unsentFiles.forEach { chatInteractor.clearTempFileIfNeeded(it) }
            }
        }
    }

    /**
     * Non-blank text becomes its own message with the given id, and each attachment becomes a
     * separate message with a fresh id, no text and the same time, status and initiator. Example:
     * text plus two images gives three registry entries and two uploads.
     */
    private fun sendMessage(message: ChatMessagePresentation, attachments: List<UserFileInfo>?) {
        if (!message.text.isNullOrBlank()) {
            messageLiveData.appendNewMessage(message)
            sendTextMessage(message.id, message.text.orEmpty())
        }
        attachments?.let {
            val attachmentList = it.map {
                message.copy(
                    id = getRandomUUID(),
                    text = null,
                    file = it.toAttachmentPresentation()
                )
            }

            // Attachment messages are in the registry before their uploads start, so upload
            // results can update them by id.
            messageLiveData.addMessages(attachmentList)


            // zip pairs each new message with the file it was built from, in the same order.
            attachmentList.zip(it).forEach { (attachment, info) ->
                uploadFile(attachment.id, info)
            }
        }
        // Counts per media type for the analytics event; other file types are not counted.
        var imagesSentCount = 0
        var audioSentCount = 0
        var videoSentCount = 0

        attachments?.forEach {
            when (it.fileType) {
                FileType.IMAGE -> imagesSentCount++
                FileType.AUDIO -> audioSentCount++
                FileType.VIDEO -> videoSentCount++
                else -> Unit
            }
        }

        val messageSentParams = analyticsInteractor.getMessageSentParams(
            !message.text.isNullOrEmpty(),
            imagesSentCount,
            videoSentCount,
            audioSentCount
        )

        analyticsInteractor.track(MESSAGE_CREATED_EVENT_NAME, messageSentParams)
    }

    /**
     * Data carrying an error is ignored, FullData marks the end of history before merging, Empty
     * only notifies observers, EmptyError is shown as a chat error, and Refresh reloads page 1
     * directly.
     */
    private fun handleMessageHistoryState(state: PaginatorContract.State) {
        when (state) {
            is PaginatorContract.State.Data<*> -> when (state.error) {
                null -> handleHistoryMessages(state.data)
                else -> return
            }
            is PaginatorContract.State.FullData<*> -> {
                isFullHistory.postValue(true)
                handleHistoryMessages(state.data)
            }
            is PaginatorContract.State.Empty -> messageLiveData.notifyObservers()
            is PaginatorContract.State.EmptyError -> chatError.postValue(state.error)
            is PaginatorContract.State.Refresh<*> -> {
                loadHistory.postValue(LoadHistoryEvent(true))
                loadMessageHistory(1)
            }
            is PaginatorContract.State.EmptyProgress,
            is PaginatorContract.State.NewPageProgress<*> -> loadHistory.postValue(LoadHistoryEvent(false))
            else -> Unit
        }
    }

    /**
     * Auth failures reach the UI, while lost internet and cancellation are dropped silently;
     * cancellation happens when a newer reconnection cancels lastMessageJob. Any other error is
     * reported and refreshes the paginator, which reloads history from page 1 through the Refresh
     * state.
     */
    private fun handleMissingMessagesError(throwable: Throwable) {
        when {
            throwable.isAuthFail() -> chatError.postValue(throwable)
            throwable.isLostInternet() -> return
            throwable is CancellationException -> return
            else -> {
                CrashReporter.logException(throwable)
                paginatorStore.proceed(PaginatorContract.Action.Refresh)
            }
        }
    }

    private suspend fun handleErrorClosed() {
        // Falls back to default ChatSettings when the saved ones cannot be read, so an
        // availability value is still computed.
        val chatSettings = try {
            chatInteractor.getSettings()
        } catch (error: Throwable) {
            CrashReporter.logException(error, "Error while retrieving saved ChatSettings")
            ChatSettings()
        }

        val availability = chatSettings.getChatAvailability()
        // The collector runs on IO, so the value is set on Main.
        withContext(Dispatchers.Main) {
            chatAvailability.value = availability
        }
    }

    /**
     * Restarts after a failed first load and loads more when data exists; in any other state it
     * requests page 1 directly without the store.
     */
    fun loadNextHistoryPage() {
        when (paginatorStore.state) {
            is PaginatorContract.State.EmptyError -> paginatorStore.proceed(PaginatorContract.Action.Restart)
            is PaginatorContract.State.Data<*> -> paginatorStore.proceed(PaginatorContract.Action.LoadMore)
            else -> loadMessageHistory(1)
        }
    }

    fun retrySendingTextMessage(messageId: String, text: String) {
        // The status is reset before resending with the same id, so the server's update for that
        // id finds this message.
        messageLiveData.updateMessageStatus(messageId, MessageStatus.MESSAGE_SENT)
        sendTextMessage(messageId, text)
        trackTextMessageAction(true)
    }

    /**
     * A pending file means the upload itself never finished, so it is repeated. Otherwise the
     * upload succeeded earlier and only the file message is resent with the caller's server file
     * id; a null file id only resets the status.
     */
    fun retrySendingAttachment(messageId: String, fileId: String?) {
        val fileInfo = getPendingFileInfo(messageId)
        if (fileInfo == null) {
            getFailedFileInfo(messageId)?.let {
                trackFileMessageAction(it, true)
            }
            messageLiveData.updateMessageStatus(messageId, MessageStatus.MESSAGE_SENT)
            fileId?.let {
                sendFileMessage(messageId, it)
            }
        } else {
            getLiveMessageRegistry().notifyFileUploading(messageId)
            trackFileMessageAction(fileInfo, true)
            uploadFile(messageId, fileInfo)
        }
    }

    /**
     * @return job responsible for handling history messages
     */
    private fun handleHistoryMessages(messages: List<*>?) =
        launch {
            val preparedMessages = withContext(Dispatchers.IO) {
                messages?.filterIsInstance<ChatMessage>()?.flatMap { it.toPresentationModels(::getFileUri) }
            }
            preparedMessages ?: return@launch
            if (messageLiveData.addMessages(preparedMessages, false)) {
                if (!preparedMessages.lastOrNull()?.buttons.isNullOrEmpty()) {
                    trackButtonsShown()
                }
            }
        }

    /**
     * No-op while the socket is connected; otherwise the screen shows Connecting before the
     * interactor reconnects.
     */
    fun reconnectChat() {
        if (!chatInteractor.isSocketConnected) {
            chatAvailability.postValue(Connecting)
            chatInteractor.reconnectChat()
        }
    }

    /**
     * The analytics event is a file event when a pending or failed file is known for the id, and a
     * text event otherwise; tracking runs before the pending entry is cleared so the file can
     * still be found.
     */
    fun removeMessage(messageId: String) {
        (getPendingFileInfo(messageId) ?: getFailedFileInfo(messageId))
            ?.let { trackFileMessageAction(it) }
            ?: trackTextMessageAction()
        setPendingFileInfo(messageId, null)
        messageLiveData.removeMessage(messageId)
    }

    /**
     * Runs on IO and edits the current list in place before posting it; removing a file always
     * re-enables adding.
     */
    fun removePickedFile(fileInfo: UserFileInfo) = launch(Dispatchers.IO) {
        canAddFile.postValue(true)
        pickedFiles.value?.let {
            it.remove(fileInfo)
            pickedFiles.postValue(it)
        }
        chatInteractor.clearTempFileIfNeeded(fileInfo)
    }

    fun sendMessage(text: String?, sendAttachments: Boolean = true) {
        // With sendAttachments false, the picked files stay in place for a later send.
        val attachments = if (sendAttachments) {
            pickedFiles.value.also {
                pickedFiles.postValue(mutableListOf())
                canAddFile.postValue(true)
            }
        } else null

        ChatMessagePresentation(
            id = getRandomUUID(),
            time = currentDate.localDateTime(),
            status = MessageStatus.MESSAGE_SENT,
            initiator = MessageInitiator.CLIENT,
            text = text
        ).let { sendMessage(it, attachments) }
    }

    fun startChat() {
        // A start still in progress makes further calls return at once.
        if (startChatJob?.isCompleted == false) return
        startChatJob = launchLoadingErrorJob(
            { if (it.isLostInternet()) chatAvailability.postValue(NoInternet); false },
            hideInput
        ) {
            chatAvailability.postValue(Connecting)
            chatInteractor.startChat()
            // The network callback is registered only after the interactor's start returns without
            // throwing.
            registerNetworkCallback()
        }
    }

    fun getLiveMessageRegistry(): SynchronizedMessageLiveData = messageLiveData

    fun getChatErrorLiveData(): MutableLiveData<Throwable> = chatError

    fun getPickedFilesLiveData(): MutableLiveData<MutableList<UserFileInfo>> = pickedFiles

    fun getLoadHistoryLiveData(): MutableLiveData<LoadHistoryEvent> = loadHistory

    fun isFullHistoryLiveData(): MutableLiveData<Boolean> = isFullHistory

    fun getChatAvailabilityLiveData(): MutableLiveData<ChatAvailability> = chatAvailability

    fun getCanAddFileLiveData(): MutableLiveData<Boolean> = canAddFile

    fun getHideInputLiveData(): MutableLiveData<Boolean> = hideInput

    private fun getFileTypeName(file: UserFileInfo) =
        file.fileType.name.lowercase()

    /**
     * Retry and delete share event names with text messages; the file type, size and extension
     * parameters set them apart.
     */
    private fun trackFileMessageAction(file: UserFileInfo, isRetry: Boolean = false) {
        val eventName = if (isRetry) {
            ACTION_RETRY_EVENT_NAME
        } else {
            ACTION_DELETE_EVENT_NAME
        }
        val fileMessageActionParams = analyticsInteractor.getFileTrackParams(
            getFileTypeName(file),
            file.size,
            file.extension
        )
        analyticsInteractor.track(eventName, fileMessageActionParams)
    }

    private fun trackTextMessageAction(isRetry: Boolean = false) {
        val eventName = if (isRetry) {
            ACTION_RETRY_EVENT_NAME
        } else {
            ACTION_DELETE_EVENT_NAME
        }
        val messageActionParams = analyticsInteractor.getTextMessageTrackParams()
        analyticsInteractor.track(eventName, messageActionParams)
    }

    fun trackFileOpen(type: FileType) {
        val params = analyticsInteractor.getFileOpenTrackParams(type.name.lowercase())
        analyticsInteractor.track(FILE_OPEN_EVENT_NAME, params)
    }

    /**
     * The file is looked up in the pending map first and then in the failed map, so callers must
     * track before clearing the pending entry; otherwise a file message would be reported as text.
     */
    private fun trackMessageStatus(messageId: String, result: String) {
        val file = getPendingFileInfo(messageId) ?: getFailedFileInfo(messageId)
        val params = file?.let {
            analyticsInteractor.getFileMessageStatusUpdatedParams(
                result,
                getFileTypeName(file),
                file.size,
                file.extension
            )
        } ?: analyticsInteractor.getTextMessageStatusUpdatedParams(result)
        analyticsInteractor.track(MESSAGE_SEND_EVENT_NAME, params)
    }

    /**
     * Order matters: the pending file is archived first, the status is tracked while either map
     * still has it, and only then is the pending entry removed and the message marked not created.
     */
    private fun onTimeout(messageId: String) {
        archiveFileInfo(messageId)
        trackMessageStatus(messageId, "timeout")
        setPendingFileInfo(messageId, null)
        messageLiveData.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
    }

    private fun trackFileInvalid(e: AttachmentException, fileInfo: UserFileInfo) {
        // Any AttachmentException other than FileSizeError is reported as a format error.
        val result = if (e is FileSizeError) "size" else "format"
        val params = analyticsInteractor.getFileValidationErrorParams(
            result,
            getFileTypeName(fileInfo),
            fileInfo.size,
            fileInfo.extension
        )
        analyticsInteractor.track(ERROR_FILE_ADD_EVENT_NAME, params)
    }

    private fun trackFileInvalidServer(code: Int, fileInfo: UserFileInfo) {
        val params = analyticsInteractor.getServerFileValidationErrorParams(
            code,
            getFileTypeName(fileInfo),
            fileInfo.size,
            fileInfo.extension
        )
        analyticsInteractor.track(ERROR_FILE_ADD_BE_EVENT_NAME, params)
    }

    fun trackMaxFilesAdded() {
        analyticsInteractor.track(
            ERROR_FILE_ADD_EVENT_NAME,
            analyticsInteractor.getMaxFileAddedParams()
        )
    }

    fun trackBotButtonClick() {
        analyticsInteractor.track(BUTTONS_TAP_EVENT_NAME)
    }

    /**
     * The event name comes from the caller; the only parameter is the chat screen name.
     */
    fun trackChatEvent(event: String) {
        val params = mapOf(PARAM_NAME_SCREEN to EcomScreen.CHAT.screenName)
        analyticsInteractor.track(event, params)
    }

    private fun trackButtonsShown() {
        analyticsInteractor.track(BUTTONS_SHOW_EVENT_NAME)
    }

    /**
     * The map entry is removed even when the job had already finished, so a later downloadFile for
     * this id can start again.
     */
    fun stopDownloadingFile(fileId: String) {
        downloadJobs[fileId]?.let { job ->
            if (!job.isCompleted) {
                job.cancel()
            }
            downloadJobs.remove(fileId)
            getLiveMessageRegistry().notifyFinishedDownloading(fileId)
        }
    }

    /**
     * The message is marked not created, and its pending file entry is kept, so
     * retrySendingAttachment uploads the file again.
     */
    fun stopUploadingFile(messageId: String) {
        uploadJobs[messageId]?.let { job ->
            if (!job.isCompleted) {
                job.cancel()
            }
            uploadJobs.remove(messageId)
            getLiveMessageRegistry().updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
        }
    }

    /**
     * A push is shown only for non-client messages with content, and a bot message without text
     * never triggers one even if it carries files. Example: a message from another non-client
     * initiator with only a file still triggers a push, with empty text.
     */
    private suspend fun handleNewMessage(message: ChatMessage) {
        val isEmptyBotMessage = (message.initiator == MessageInitiator.BOT) && message.text.isNullOrEmpty()
        val isEmptyMessage =
            message.text.isNullOrEmpty() && message.files.isNullOrEmpty()
        if (message.initiator != MessageInitiator.CLIENT && !isEmptyBotMessage && !isEmptyMessage) {
            chatInteractor.showMessagePushNotification(message.text.orEmpty())
        }
        messageLiveData.addMessages(message.toPresentationModels(::getFileUri))

        if (!message.buttons.isNullOrEmpty()) {
            trackButtonsShown()
        }
    }

    private suspend fun handleMessageUpdated(messageEvent: ChatMessageUpdatedEvent) {
        // Read receipts are ignored; every other update clears the pending entry at the end.
        if (messageEvent.status != ChatMessageUpdatedEvent.Type.MESSAGE_READ) {
            val messageId = messageEvent.messageId
            // Success is tracked, and the failed entry dropped, only when updateMessageStatus
            // returns true.
            if (messageEvent.isCreated) {
                if (messageLiveData
                        .updateMessageStatus(messageId, MessageStatus.MESSAGE_CREATED)
                ) {
                    trackMessageStatus(messageId, "success")
                    // Uses the same monitor as the @Synchronized helpers that guard both file
                    // maps.
                    synchronized(this) {
                        failedFileInfos.remove(messageId)
                    }
                }
            } else {
                // Tracking runs before archiving and clearing, while the pending file is still
                // there.
                trackMessageStatus(messageId, "fail")
                archiveFileInfo(messageId)
                messageLiveData.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
            }
            setPendingFileInfo(messageId, null)
        }
    }

    private suspend fun handleConnectionStatus(connectionStatus: SocketConnectionStatus) {
        when (connectionStatus) {
            is SocketDisconnected -> {
                // The first matching branch wins: a disconnect not made by the user only shows
                // Connecting, even if the server also closed it, and reconnectChat runs only for a
                // user disconnect that the server also reports.
                when {
                    !connectionStatus.disconnectedByUser -> chatAvailability.postValue(Connecting)
                    connectionStatus.disconnectedByServer -> reconnectChat()
                }
                analyticsInteractor.track(DISCONNECT_EVENT_NAME)
            }
            is SocketConnected -> {
                // The first connection loads history from page 1, and later connections fetch only
                // the messages after the newest known one.
                if (connectionStatus.isFirstConnection) {
                    loadMessageHistory(1)
                } else {
                    // The lock stops two quick reconnections from both reading and replacing
                    // lastMessageJob.
                    synchronized(this) {
                        messageLiveData.retrieveLastMessage()?.let { message ->
                            lastMessageJob?.cancel()
                            lastMessageJob = launch(Dispatchers.IO) {
                                try {
                                    // handleHistoryMessages starts its own job, so lastMessageJob
                                    // covers only the network fetch, not the conversion.
                                    handleHistoryMessages(chatInteractor.getMissingMessages(message))
                                } catch (exception: Throwable) {
                                    handleMissingMessagesError(exception)
                                }
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private suspend fun handleConnectError(exception: SocketConnectError) {
        when {
            // Only chat auth errors are handled; they log the user out through
            // ChatUnauthorizedException, and other connect errors are ignored.
            exception.isChatAuthError() -> {
                analyticsInteractor.track(EVENT_NAME_CONNECT_ERROR_LOGOUT)
                chatError.postValue(ChatUnauthorizedException())
            }
        }
    }

    private suspend fun handleChatError(chatErrorEvent: ChatErrorEvent) {
        chatAvailability.postValue(
            TemporarilyUnavailable(chatErrorEvent.title, chatErrorEvent.text)
        )
    }

    private suspend fun handleSettingsEvent(chatSettings: ChatSettings) {
        // A failed save is logged and does not stop availability from being recomputed.
        try {
            Timber.d("Got settings $chatSettings")
            chatInteractor.saveSettings(chatSettings)
        } catch (error: Throwable) {
            CrashReporter.logException(error, "Couldn't save settings")
        }

        // The collector runs on IO, so the value is set on Main.
        withContext(Dispatchers.Main) {
            chatAvailability.value = chatSettings.getChatAvailability()
        }
    }

    private fun loadMessageHistory(page: Int) {
        launch {
            try {
                // The page is the last one when it equals the server's page count; example: pages
                // = 3 and page = 3 marks history complete. A missing count makes requireNotNull
                // throw, which is logged and sent to the store as PageError.
                val chatHistory = chatInteractor.getChatHistory(page)
                paginatorStore.proceed(
                    PaginatorContract.Action.NewPage(
                        page,
                        chatHistory.messages,
                        false,
                        page == requireNotNull(chatHistory.pages)
                    )
                )
            } catch (exception: Throwable) {
                CrashReporter.logException(exception)
                paginatorStore.proceed(PaginatorContract.Action.PageError(exception))
            }
        }
    }

    private fun uploadFile(messageId: String, fileInfo: UserFileInfo) {
        // A message whose upload job entry still exists is skipped, because each job removes its
        // entry only in its finally block.
        if (uploadJobs.containsKey(messageId)) return
        // The pending file is set before the job starts, so retries and analytics can see it
        // during the upload.
        setPendingFileInfo(messageId, fileInfo)
        uploadJobs[messageId] = launch(Dispatchers.IO) {
            try {
                if (!chatInteractor.isSocketConnected) {
                    // A disconnected socket fails the upload at once, through the generic error
                    // path below.
                    throw SocketTimeoutException()
                }
                val chatFile = chatInteractor.uploadChatFile(fileInfo)
                messageLiveData.notifyFileUploaded(messageId, chatFile.fileId)
                sendFileMessage(messageId, chatFile.fileId)
            } catch (exception: Throwable) {
                // Auth failures only reach the chat error LiveData and leave the message status
                // unchanged. Other errors mark the message not created, and the pending entry is
                // kept, so a retry uploads again.
                if (exception.isAuthFail()) {
                    chatError.postValue(exception)
                } else {
                    CrashReporter.logException(exception)
                    withContext(Dispatchers.Main) {
                        messageLiveData.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
                    }
                    // Server rejections with status 414, 415 or 416 are also tracked as backend
                    // file validation errors.
                    if (exception is HttpException && isInvalidFileError(exception)) {
                        trackFileInvalidServer(exception.code(), fileInfo)
                    }
                }
            } finally {
                uploadJobs.remove(messageId)
            }
        }
    }

    /**
     * Builds a new list, so the posted value is a fresh object; a file whose uri is already picked
     * is not added twice. Returns the resulting count.
     */
    private fun addAttachment(fileInfo: UserFileInfo): Int {
        val pickedFiles = pickedFiles.value.orEmpty()
        val newList = mutableListOf<UserFileInfo>().apply {
            addAll(pickedFiles)
        }
        if (pickedFiles.none { it.uri == fileInfo.uri }) {
            newList.add(fileInfo)
        }
        this.pickedFiles.postValue(newList)
        return newList.size
    }

    private fun getFileUri(fileInfo: ChatFile) = chatInteractor.getLocalFileUri(fileInfo)

    private fun getFailedFileInfo(messageId: String) = synchronized(this) {
        failedFileInfos[messageId]
    }

    @Synchronized
    private fun getPendingFileInfo(messageId: String) = pendingFileInfos[messageId]

    @Synchronized
    private fun setPendingFileInfo(messageId: String, fileInfo: UserFileInfo?): UserFileInfo? {
        return if (fileInfo == null) {
            pendingFileInfos.remove(messageId)
        } else {
            pendingFileInfos.put(messageId, fileInfo)
        }
    }

    @Synchronized
    private fun archiveFileInfo(messageId: String) {
        getPendingFileInfo(messageId)?.let { fileInfo ->
            failedFileInfos[messageId] = fileInfo
        }
    }

    /**
     * With the socket down, the message times out immediately; otherwise the interactor calls back
     * on timeout, and server status updates arrive through handleMessageUpdated.
     */
    private fun sendTextMessage(messageId: String, message: String) = launch {
        if (!chatInteractor.isSocketConnected) {
            onTimeout(messageId)
            return@launch
        }

        chatInteractor.sendMessage(message, messageId) { onTimeout(messageId) }
    }

    private fun sendFileMessage(
        messageId: String,
        fileId: String
    ) = launch {
        if (!chatInteractor.isSocketConnected) {
            onTimeout(messageId)
            return@launch
        }
        chatInteractor.sendFile(fileId, messageId) { onTimeout(messageId) }
    }

    override fun onCleared() {
        closeChat(true)
        super.onCleared()
    }

    /**
     * Images skip the extension and MIME check; other files need both an allowed extension and an
     * allowed MIME type. Every type is then checked against the size limit. Example: an allowed
     * extension with an unlisted MIME type throws FileExtError.
     */
    private fun validateFile(info: UserFileInfo, settings: ChatSettings) {
        val validExtAndMIME =
            settings.filesExt.contains(info.extension) && settings.filesMIMETypes.contains(info.mime)
        if (!validExtAndMIME && (info.fileType != FileType.IMAGE)) throw FileExtError(info.fileType)
        if (info.size > settings.fileSize) throw FileSizeError(settings.fileSize)
    }

    private fun isInvalidFileError(e: HttpException) =
        e.code() == 415 || e.code() == 414 || e.code() == 416

    private fun registerNetworkCallback() {
        // The callback may still be registered from an earlier start of the chat.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: IllegalArgumentException) {
        }
        // Only networks with the INTERNET capability reach onAvailable.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback
        )
    }

    /**
     * The action runs on IO for each emitted item, one at a time per flow.
     */
    private fun <T> launchCollect(flow: Flow<T>, action: suspend (T) -> Unit) {
        launch(Dispatchers.IO) {
            flow.collect { action(it) }
        }
    }

    /**
     * Analytics event names and the screen parameter key used by the tracking methods above.
     */
    companion object {

        private const val MESSAGE_SEND_EVENT_NAME = "Chat_Message_Send"
        private const val MESSAGE_CREATED_EVENT_NAME = "Chat_Message_Created"
        private const val FILE_OPEN_EVENT_NAME = "Chat_File_Open"
        private const val DISCONNECT_EVENT_NAME = "Errors_Disconnect"
        private const val EVENT_NAME_CONNECT_ERROR_LOGOUT = "Errors_ConnectError_Logout"
        private const val ERROR_FILE_ADD_EVENT_NAME = "Chat_LoadFile_MA_Error"
        private const val ERROR_FILE_ADD_BE_EVENT_NAME = "Chat_LoadFile_BE_Error"
        private const val BUTTONS_TAP_EVENT_NAME = "Chat_BotButtons_Tap"
        private const val ACTION_RETRY_EVENT_NAME = "Chat_Message_Retry"
        private const val ACTION_DELETE_EVENT_NAME = "Chat_Message_Delete"
        private const val BUTTONS_SHOW_EVENT_NAME = "Chat_BotButtons_Show"
        private const val PARAM_NAME_SCREEN = "screen"

    }

}
