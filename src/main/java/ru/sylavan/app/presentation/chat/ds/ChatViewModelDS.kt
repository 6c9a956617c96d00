/*
 * Runs a chat screen: it starts the socket chat through ChatInteractor, collects the interactor's
 * event flows on IO coroutines, and sends every message change through liveMessageRegistry, whose
 * observer turns each update into chatItemsState for Compose. History pages come through a
 * Paginator store: its LoadPage side effects call loadMessageHistory, whose result goes back into
 * the store, and handleMessageHistoryState turns each store state into loader or "load more"
 * items. Outgoing text and file messages get a random id and are shown at once as MESSAGE_SENT,
 * then switched to created or not created by socket update events or by a timeout. File messages
 * move from pickedFilesLiveData to pendingFilesMap and uploadingJobs, and failedFilesMap keeps
 * their info for analytics. A ConnectivityManager callback, registered once startChat succeeds,
 * reconnects or closes the chat as the network comes and goes, and onCleared closes the chat for
 * good.
 */
package ru.sylavan.app.presentation.chat.ds

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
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
import ru.sylavan.app.domain.model.socket.chat.ChatStateEvent
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator
import ru.sylavan.app.domain.model.socket.isChatAuthError
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.list.paginator.Paginator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.chat.SynchronizedMessageLiveData
import ru.sylavan.app.presentation.chat.model.ChatAvailability
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.Connecting
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.presentation.chat.model.NoInternet
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable
import ru.sylavan.app.presentation.chat.model.exception.AttachmentException
import ru.sylavan.app.presentation.chat.model.exception.FileExtError
import ru.sylavan.app.presentation.chat.model.exception.FileSizeError
import ru.sylavan.app.presentation.chat.model.getChatAvailability
import ru.sylavan.app.presentation.chat.model.toAttachmentPresentation
import ru.sylavan.app.presentation.chat.model.toPresentationModels
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.getRandomUUID
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds Compose state for the input, chat state and rendered list, plus LiveData for availability
 * and attachments; launch and launchLoadingErrorJob come from BaseComposeViewModelDS.
 */
class ChatViewModelDS(
    internal val chatInteractor: ChatInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val currentDate: CurrentDateProvider,
    private val connectivityManager: ConnectivityManager,
    internal val vpnStatusRepository: VpnStatusRepository,
) : BaseComposeViewModelDS() {

    /**
     * Last job started by startChat; while it is unfinished, further startChat calls return
     * without starting another.
     */
    private var startChatJob: Job? = null

    /**
     * Job that loads the messages missed while the socket was reconnecting.
     */
    private var newMessageObserverJob: Job? = null

    /**
     * sendMessage reads this text and then resets it to an empty value.
     */
    var inputText: TextFieldValue by mutableStateOf(TextFieldValue(""))
        private set

    /**
     * Replaced as a whole from each ChatStateEvent by handleChatState.
     */
    var chatState: ChatState by mutableStateOf(ChatState(false, false, ""))
        private set

    /**
     * EMPTY counts as "nothing rendered yet": nextPageLoadingState stays false while the list
     * equals EMPTY.
     */
    var chatItemsState: MessagesUpdateDS by mutableStateOf(MessagesUpdateDS.EMPTY)
        internal set

    /**
     * Exposed read-only as scrollToTopSignal; buildList fires it only when asked to scroll, which
     * happens on the paginator's Refresh state.
     */
    private val scrollToTopState = OneShotMutableEventState<Unit>()

    val newMessagesEvent = OneShotMutableEventState<Unit>()

    val scrollToTopSignal: OneShotEventState<Unit> = scrollToTopState

    // Next page may be requested only when no loader or "load more" item is shown and not all data is loaded.
    private val nextPageLoadingState: State<Boolean> = derivedStateOf {
        // derivedStateOf recomputes only when chatItemsState changes, because that is the only
        // snapshot state read here. Example: after a history error the list holds LoadMore, so
        // this gives false until a later buildList removes the item.
        !chatItemsState.isFullData &&
            chatItemsState.messages.none { it is ChatItemDS.NewPageLoader } &&
            chatItemsState.messages.none { it is ChatItemDS.LoadMore } &&
            chatItemsState != MessagesUpdateDS.EMPTY
    }

    /**
     * Reading this inside composition reads State.value, so the composition subscribes to the
     * derived state.
     */
    val isNextPageLoadingReady: Boolean
        get() = nextPageLoadingState.value

    /**
     * Messages are added, removed and have their status changed through this registry; the
     * observer set up in init renders every change it emits.
     */
    val liveMessageRegistry: SynchronizedMessageLiveData = SynchronizedMessageLiveData()

    /** Files selected by the user but not sent yet. */
    val pickedFilesLiveData: MutableLiveData<List<UserFileInfo>> = MutableLiveData()

    /**
     * Written with postValue from background callbacks and with value on Main in the settings
     * handlers.
     */
    val chatAvailabilityLiveData: MutableLiveData<ChatAvailability> = MutableLiveData(Connecting)

    /**
     * pickFile sets this to false once the picked-file count reaches ChatSettings.filesCount;
     * removing a picked file or sending the message sets it back to true.
     */
    val canAddFileLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * pendingFilesMap holds UserFileInfo corresponding to messageId connected with it.
     * Access to it is synchronized on this view model.
     */
    private val pendingFilesMap: MutableMap<String, UserFileInfo> = LinkedHashMap()

    /**
     * failedFilesMap holds UserFileInfo of messages that failed to be sent, by messageId.
     * Access to it is synchronized on this view model.
     */
    private val failedFilesMap: MutableMap<String, UserFileInfo> = LinkedHashMap()

    /** Uploading jobs by messageId. */
    private val uploadingJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /** Downloading jobs by fileId. */
    internal val downloadJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /**
     * Subscribes to network connection states and reconnects the chat when the network becomes available.
     */
    private val networkCallback by lazy {
        // Because the callback is created lazily and only once, register and unregister always
        // receive the same instance, which ConnectivityManager needs in order to match them.
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // reconnectChat changes nothing while the socket is connected, so onAvailable for
                // an extra network has no effect.
                reconnectChat()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // postValue can be called from any thread, including the thread this callback runs
                // on.
                chatAvailabilityLiveData.postValue(NoInternet)
                // With false, the socket is only closed: the callback stays registered and no temp
                // files are deleted, so a later onAvailable can still reconnect.
                closeChat(false)
            }
        }
    }

    /**
     * The renderer receives every paginator state. A LoadPage side effect starts the network
     * request, and the request reports back through NewPage or PageError, which produces the next
     * state.
     */
    internal val paginatorStore: PaginatorContract.Store = Paginator.Store().apply {
        renderer = ::handleMessageHistoryState
        sideEffects.observeForever { sideEffect ->
            if (sideEffect is PaginatorContract.SideEffect.LoadPage) {
                // The page number comes from the paginator, which keeps track of what has already
                // been loaded.
                loadMessageHistory(sideEffect.currentPage)
            } else if (sideEffect is PaginatorContract.SideEffect.ErrorEvent) {
                showHistoryError()
            }
        }
    }

    override fun isFullscreenError(): () -> Boolean = { true }

    /**
     * setupChat runs before startChat, so the flow collectors are already launched when the socket
     * connection is started.
     */
    init {
        // Each registry update becomes one MessagesUpdateCoroutine run under
        // launchLoadingErrorJob.
        liveMessageRegistry.observeForever { update ->
            launchLoadingErrorJob(block = MessagesUpdateCoroutine(update, this))
        }

        setupChat()

        startChat()
    }

    /**
     * Declares one local handler per interactor flow and starts one IO collector for each. Inside
     * the with block a bare this means the interactor, so the view model has to be written as
     * this@ChatViewModelDS.
     */
    private fun setupChat() {
        with(chatInteractor) {
            fun handleMessageUpdated(event: ChatMessageUpdatedEvent) {
                // Read receipts do not change the message status or the bookkeeping.
                if (event.status == ChatMessageUpdatedEvent.Type.MESSAGE_READ) return
                val messageId = event.messageId
                if (event.isCreated) {
                    // Success is tracked only when updateMessageStatus returns true.
                    // trackMessageStatus runs before the pending file is cleared below, so it can
                    // still choose file params over text params.
                    if (liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_CREATED)) {
                        trackMessageStatus(messageId, "success")
                        // Locks the view model rather than the interactor. That is the same
                        // monitor the @Synchronized accessors use, so these map changes cannot
                        // interleave with them.
                        synchronized(this@ChatViewModelDS) {
                            failedFilesMap.remove(messageId)
                        }
                    }
                } else {
                    trackMessageStatus(messageId, "fail")
                    synchronized(this@ChatViewModelDS) {
                        // The file info is copied to failedFilesMap, so that later retry or delete
                        // tracking still has file params after the pending entry is removed below.
                        getPendingFile(messageId)?.let { failedFilesMap[messageId] = it }
                    }
                    liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
                }
                // Runs on both branches, so a message keeps its pending file only until its first
                // created or not-created event.
                setPendingFile(messageId, null)
            }

            fun handleNewMessage(message: ChatMessage) {
                // A bot message without text gets no push even if it carries files. Example: BOT,
                // text null, one file → isEmptyBotMessage is true, so no notification, but the
                // message is still added below.
                val isEmptyBotMessage = message.initiator == MessageInitiator.BOT && message.text.isNullOrEmpty()
                val isEmptyMessage = message.text.isNullOrEmpty() && message.files.isNullOrEmpty()
                if (message.initiator != MessageInitiator.CLIENT && !isEmptyBotMessage && !isEmptyMessage) {
                    chatInteractor.showMessagePushNotification(message.text.orEmpty())
                }
                // Local uris of attached files are resolved through getFileUri while the models
                // are built.
                liveMessageRegistry.addMessages(message.toPresentationModels(::getFileUri))
                if (!message.buttons.isNullOrEmpty()) {
                    trackButtonsShown()
                }
            }

            fun handleChatError(event: ChatErrorEvent) {
                // The server's title and text are shown as availability. With an active VPN the
                // fullscreen error is a tracked link error without a link instead of the server
                // message.
                chatAvailabilityLiveData.postValue(TemporarilyUnavailable(event.title, event.text))
                showFullscreenError(
                    if (vpnStatusRepository.isVpnActive()) {
                        AppError.LinkError.TrackedLinkError(linkOrUrl = null, errorTrackingData = DeepLinkAction.Empty)
                    } else {
                        AppError.MessageError.ServerError(event.title)
                    }
                )
            }

            fun handleConnectError(connectError: SocketConnectError) {
                // Only chat auth errors reach the UI; other connect errors are dropped here.
                if (connectError.isChatAuthError()) {
                    this@ChatViewModelDS.error.postValue(AppError.MessageError.AuthError())
                }
            }

            fun handleConnectionStatus(status: SocketConnectionStatus) {
                // A disconnect not made by the user shows Connecting. One marked as by the user
                // but also by the server triggers a reconnect. Every disconnect is tracked.
                if (status is SocketDisconnected) {
                    if (!status.disconnectedByUser) {
                        chatAvailabilityLiveData.postValue(Connecting)
                    } else if (status.disconnectedByServer) {
                        reconnectChat()
                    }
                    analyticsInteractor.track("Errors_Disconnect")
                } else if (status is SocketConnected) {
                    // The first connection loads history page 1. Later connections fetch only the
                    // messages after the last known one.
                    if (status.isFirstConnection) {
                        loadMessageHistory(1)
                    } else {
                        // The lock covers reading the last message and replacing the job, so two
                        // connect events cannot interleave between the cancel and the assignment.
                        synchronized(this@ChatViewModelDS) {
                            val lastMessageId = liveMessageRegistry.retrieveLastMessage()
                            if (lastMessageId != null) {
                                // Cancelling the previous fetch leaves at most one
                                // missing-messages request running.
                                newMessageObserverJob?.cancel()
                                newMessageObserverJob = launch(Dispatchers.IO) {
                                    try {
                                        val messages = chatInteractor.getMissingMessages(lastMessageId)
                                        liveMessageRegistry.addMessages(
                                            messages.flatMap { it.toPresentationModels(::getFileUri) }
                                        )
                                    } catch (e: Throwable) {
                                        // A cancelled fetch also lands here;
                                        // handleMissingMessagesError ignores CancellationException
                                        // and lost internet.
                                        handleMissingMessagesError(e)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            fun handleChatState(event: ChatStateEvent) {
                // with(ChatState) puts the ChatState companion in scope as the receiver that
                // toChatState needs.
                chatState = with(ChatState) { event.toChatState() }
            }

            // Each call starts its own IO collector. An exception thrown by a handler ends that
            // collector's coroutine.
            observeFlow(messageUpdatedFlow, ::handleMessageUpdated)
            observeFlow(messageAddedFlow, ::handleNewMessage)
            observeFlow(errorsFlow, ::handleChatError)
            observeFlow(connectErrorsFlow, ::handleConnectError)
            observeFlow(connectionStatusFlow, ::handleConnectionStatus)
            observeFlow(chatSettingsFlow, ::handleSettingsEvent)
            // The event's value is ignored; only the fact that the close happened is used.
            observeFlow(errorClosedFlow) { handleErrorClosed() }
            observeFlow(chatStateFlow, ::handleChatState)
        }
    }

    /**
     * Start the chat unless [startChatJob] is still running.
     */
    private fun startChat() {
        // The check is true only for an existing unfinished job; a job that is null or completed
        // allows a new start.
        if (startChatJob?.isCompleted == false) return

        // Lost-internet failures also switch availability to NoInternet; this block returns false
        // for every error.
        startChatJob = launchLoadingErrorJob(
            exceptionBlock = {
                if (it.isLostInternet()) chatAvailabilityLiveData.postValue(NoInternet)
                false
            }
        ) {
            chatAvailabilityLiveData.postValue(Connecting)
            // registerNetworkCallback is reached only if startChat returns without throwing.
            chatInteractor.startChat()
            // Start to listen the changes of the connection state to detect if user managed to reconnect.
            registerNetworkCallback()
        }
    }

    /**
     * Adds the chat screen name to every event tracked through this method.
     */
    fun trackChatEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.CHAT.screenName))
    }

    /**
     * With destroy = false the chat is only closed through the interactor, as on network loss.
     * With true, the method also unregisters the network callback and deletes the temp files of
     * picked and pending attachments.
     */
    fun closeChat(destroy: Boolean) {
        chatInteractor.closeChat(destroy)

        if (destroy) {
            // Unregister might throw if the callback isn't registered.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (e: IllegalArgumentException) {
                // Do nothing.
            }

            // Files that weren't sent are no longer needed once the chat is closed.
            val files = pickedFilesLiveData.value.orEmpty() + pendingFilesMap.values
            // The file list is built before the launch, so the coroutine works on its own list.
            // NonCancellable replaces the scope's Job in the context, so the cleanup starts and
            // finishes even if the scope is already cancelled, as it may be when this runs from
            // onCleared.
            launch(Dispatchers.IO + NonCancellable) {
                files.forEach { chatInteractor.clearTempFileIfNeeded(it) }
            }
        }
    }

    private fun registerNetworkCallback() {
        // The callback may still be registered from an earlier start of the chat.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Not registered yet.
        }
        // Only networks that have the internet capability trigger onAvailable and onLost.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // If a matching network already exists, onAvailable fires right after registration and
        // calls reconnectChat, which does nothing while the socket is connected.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun loadNextHistoryPage() {
        // The paginator decides whether a page is actually requested; when it is, the paginator
        // emits LoadPage, which paginatorStore's observer handles.
        paginatorStore.proceed(PaginatorContract.Action.LoadMore)
    }

    fun updateInputText(text: TextFieldValue) {
        inputText = text
    }

    private fun trackFileMessageAction(userFileInfo: UserFileInfo, isRetry: Boolean) {
        // The same file params are sent for both actions; only the event name differs.
        val action = if (isRetry) "Chat_Message_Retry" else "Chat_Message_Delete"
        analyticsInteractor.track(
            action,
            analyticsInteractor.getFileTrackParams(getFileTypeName(userFileInfo), userFileInfo.size, userFileInfo.extension)
        )
    }

    fun removeMessage(messageId: String) {
        // A message that has a pending or failed file is tracked as a file deletion; any other
        // message is tracked as text.
        val fileInfo = getPendingFile(messageId) ?: getFailedFile(messageId)
        if (fileInfo != null) {
            trackFileMessageAction(fileInfo, isRetry = false)
        } else {
            analyticsInteractor.track(
                "Chat_Message_Delete",
                analyticsInteractor.getTextMessageTrackParams()
            )
        }
        setPendingFile(messageId, null)

        liveMessageRegistry.removeMessage(messageId)
    }

    private fun trackMessageStatus(messageId: String, status: String) {
        // Callers must call this before clearing the pending file, or a file message would be
        // tracked with text params.
        val fileInfo = getPendingFile(messageId) ?: getFailedFile(messageId)
        val params = fileInfo?.let {
            analyticsInteractor.getFileMessageStatusUpdatedParams(status, getFileTypeName(fileInfo), fileInfo.size, fileInfo.extension)
        } ?: analyticsInteractor.getTextMessageStatusUpdatedParams(status)
        analyticsInteractor.track("Chat_Message_Send", params)
    }

    /**
     * Adds or removes the paging loader and "load more" items of the chat list.
     */
    private fun buildList(
        showNewPageLoader: Boolean,
        showLoadMore: Boolean = false,
        isFullData: Boolean? = null,
        scrollToTop: Boolean = false,
    ) {
        // Runs as a job, so it reads chatItemsState when it executes rather than when it is
        // called. A null isFullData keeps the current flag. Example: buildList(false, showLoadMore
        // = true) removes the loader and appends a single LoadMore.
        launchLoadingErrorJob {
            val state = chatItemsState
            val items = state.messages.toMutableList()
            buildListAddRemoveItem(items, ChatItemDS.NewPageLoader, showNewPageLoader)
            buildListAddRemoveItem(items, ChatItemDS.LoadMore, showLoadMore)
            chatItemsState = state.copy(
                messages = items.toImmutableList(),
                isFullData = isFullData ?: state.isFullData,
            )
            if (scrollToTop) scrollToTopState.call()
        }
    }

    /**
     * Marker items are found by equality. Adding a marker that is present, or removing one that is
     * absent, changes nothing, so this helper never duplicates a marker. New markers go at the end
     * of the list.
     */
    internal fun buildListAddRemoveItem(list: MutableList<ChatItemDS>, item: ChatItemDS, add: Boolean) {
        val index = list.indexOfFirst { it == item }
        if (add && index == -1) list.add(item)
        if (!add && index != -1) list.removeAt(index)
    }

    /**
     * Data without an error and FullData merge the page into the list. Empty only re-emits the
     * registry, EmptyError shows the history error and EmptyProgress does nothing. NewPageProgress
     * shows the loader, and Refresh shows the loader, clears isFullData, scrolls to top and
     * reloads page 1. Data with an error changes nothing.
     */
    private fun handleMessageHistoryState(state: PaginatorContract.State) {
        if (state is PaginatorContract.State.Data<*>) {
            if (state.error == null) {
                showHistoryPage(false, state.data)
            }
        } else if (state is PaginatorContract.State.FullData<*>) {
            showHistoryPage(true, state.data)
        } else if (state is PaginatorContract.State.Empty) {
            // Re-emits the registry, so its observer runs even though no messages were added.
            liveMessageRegistry.notifyObservers()
        } else if (state is PaginatorContract.State.EmptyError) {
            showHistoryError()
        } else if (state !is PaginatorContract.State.EmptyProgress) {
            if (state is PaginatorContract.State.NewPageProgress<*>) {
                buildList(true)
            } else if (state is PaginatorContract.State.Refresh<*>) {
                buildList(true, isFullData = false, scrollToTop = true)
                // Page 1 is requested here directly, without waiting for a LoadPage side effect.
                loadMessageHistory(1)
            }
        }
    }

    /**
     * The messages are added before the loader is removed; the list rebuild itself runs as a
     * separate job.
     */
    private fun showHistoryPage(isFullData: Boolean, data: List<*>) {
        launch {
            // The paginator's data is untyped, so any item that is not a ChatMessagePresentation
            // is dropped.
            liveMessageRegistry.addMessages(data.filterIsInstance<ChatMessagePresentation>())
            buildList(false, isFullData = isFullData)
        }
    }

    /**
     * Any failure, including cancellation, goes to the paginator as PageError; a success goes back
     * as NewPage with the same page number.
     */
    private fun loadMessageHistory(page: Int) {
        launch {
            try {
                val messages = chatInteractor.getChatHistory(page).messages
                paginatorStore.proceed(
                    PaginatorContract.Action.NewPage(page, messages.flatMap { it.toPresentationModels(::getFileUri) })
                )
            } catch (e: Throwable) {
                paginatorStore.proceed(PaginatorContract.Action.PageError(e))
            }
        }
    }

    /**
     * Auth failures show the history error. Lost internet and cancellation, for example when a
     * newer connect event cancels the fetch, are ignored. Any other error is logged and the
     * paginator is asked to Refresh; a Refresh state then reloads page 1 in
     * handleMessageHistoryState.
     */
    internal fun handleMissingMessagesError(error: Throwable) {
        if (error.isAuthFail()) {
            showHistoryError()
            return
        }
        if (!error.isLostInternet() && error !is CancellationException) {
            CrashReporter.logException(error)
            paginatorStore.proceed(PaginatorContract.Action.Refresh)
        }
    }

    /**
     * Replaces the loader with a single LoadMore item; while LoadMore is shown,
     * isNextPageLoadingReady stays false.
     */
    private fun showHistoryError() {
        showSnackbar(CommonSideEffect.SnackBar.error(R.string.chat_history_error))
        buildList(false, showLoadMore = true)
    }

    /**
     * If the stored settings cannot be read, default ChatSettings are used, so an availability
     * value is still derived. The value is set on Main because LiveData.setValue must run on the
     * main thread.
     */
    private suspend fun handleErrorClosed() {
        val settings = try {
            chatInteractor.getSettings()
        } catch (e: Throwable) {
            CrashReporter.logException(e, "Error while retrieving saved ChatSettings")
            ChatSettings()
        }
        val chatAvailability = settings.getChatAvailability()
        withContext(Dispatchers.Main) {
            chatAvailabilityLiveData.value = chatAvailability
        }
    }

    /**
     * A failed save is only logged; availability still comes from the received settings, not from
     * storage.
     */
    private suspend fun handleSettingsEvent(settings: ChatSettings) {
        try {
            Timber.d("Got settings $settings")
            chatInteractor.saveSettings(settings)
        } catch (e: Throwable) {
            CrashReporter.logException(e, "Couldn't save settings")
        }
        withContext(Dispatchers.Main) {
            chatAvailabilityLiveData.value = settings.getChatAvailability()
        }
    }

    /**
     * Collection runs on IO, so handlers that touch main-thread-only LiveData use postValue or
     * switch to Main.
     */
    private fun <T> observeFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
        launch(Dispatchers.IO) {
            flow.collect { event -> action(event) }
        }
    }

    override fun onCleared() {
        // Close chat forever to close the connection
        closeChat(true)
        super.onCleared()
    }

    override fun onRefreshClick() {
        // Restarts the chat from the error screen unless a start is still in progress.
        startChat()
    }

    fun reconnectChat() {
        // Does nothing while the socket is connected. Called on network availability and on
        // disconnects marked as by the server.
        if (!chatInteractor.isSocketConnected) {
            chatAvailabilityLiveData.postValue(Connecting)
            chatInteractor.reconnectChat()
        }
    }

    /**
     * Input, picked files and the file limit are reset first. Then a text message is appended if
     * the text is not blank, and one message is added per picked file, copying the date, status
     * and initiator but with its own id. Example: "hi" plus two files → three ids, one text send,
     * two uploads and one analytics event.
     */
    fun sendMessage() {
        val text = inputText.text
        inputText = TextFieldValue("")

        // The value is read before postValue, which applies later on the main thread, so it still
        // holds the picked files here.
        val files = pickedFilesLiveData.value
        pickedFilesLiveData.postValue(ArrayList())

        canAddFileLiveData.postValue(true)

        val uuid = getRandomUUID()

        val baseMessage = ChatMessagePresentation(
            uuid,
            currentDate.localDateTime(),
            MessageStatus.MESSAGE_SENT,
            MessageInitiator.CLIENT,
            text
        )

        if (text.isNotBlank()) {
            liveMessageRegistry.appendNewMessage(baseMessage)
            sendTextMessage(uuid, text)
        }

        // An empty list adds no messages and starts no uploads.
        if (files != null) {
            val filesList = files.map {
                baseMessage.copy(
                    id = getRandomUUID(),
                    text = null,
                    file = it.toAttachmentPresentation()
                )
            }
            liveMessageRegistry.addMessages(filesList)
            // zip pairs each file with the message created for it, in the same order.
            files.zip(filesList).forEach { (file, message) ->
                startFileUpload(message.id, file)
            }
        }
        // Tracked even when the text is blank and no files are attached.
        trackMessageSent(text, files)
    }

    /**
     * Sent as a CLIENT message; null or blank text adds and sends nothing but is still tracked.
     */
    fun sendBotMessage(text: String?) {
        val uuid = getRandomUUID()
        val message = ChatMessagePresentation(
            uuid,
            currentDate.localDateTime(),
            MessageStatus.MESSAGE_SENT,
            MessageInitiator.CLIENT,
            text
        )
        if (!text.isNullOrBlank()) {
            liveMessageRegistry.appendNewMessage(message)
            sendTextMessage(uuid, text)
        }
        trackMessageSent(text, null)
    }

    private fun sendTextMessage(messageId: String, text: String) {
        launch {
            // onTimeout is passed as the callback bound to this message id.
            chatInteractor.sendMessage(text, messageId) { onTimeout(messageId) }
        }
    }

    /**
     * Uses the same message id, so later update events and timeouts apply to the message already
     * shown.
     */
    private fun sendFileMessage(messageId: String, fileId: String): Job = launch {
        chatInteractor.sendFile(fileId, messageId) { onTimeout(messageId) }
    }

    /**
     * Does the same bookkeeping as a failed update event: the file is kept in failedFilesMap,
     * "timeout" is tracked while the pending file still exists, and then the pending file is
     * cleared and the message is marked not created.
     */
    internal fun onTimeout(messageId: String) {
        synchronized(this) {
            getPendingFile(messageId)?.let { failedFilesMap[messageId] = it }
        }
        trackMessageStatus(messageId, "timeout")
        setPendingFile(messageId, null)
        liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
    }

    private fun trackMessageSent(text: String?, files: List<UserFileInfo>?) {
        // Files of any other type are counted in none of the three numbers.
        val images = files?.count { it.fileType == FileType.IMAGE } ?: 0
        val audios = files?.count { it.fileType == FileType.AUDIO } ?: 0
        val videos = files?.count { it.fileType == FileType.VIDEO } ?: 0

        val trackParams = analyticsInteractor.getMessageSentParams(
            !text.isNullOrEmpty(),
            images,
            videos,
            audios
        )
        analyticsInteractor.track("Chat_Message_Created", trackParams)
    }

    internal fun trackButtonsShown() {
        analyticsInteractor.track("Chat_BotButtons_Show")
    }

    @Synchronized
    private fun setPendingFile(messageId: String, fileInfo: UserFileInfo?) {
        if (fileInfo == null) {
            pendingFilesMap.remove(messageId)
        } else {
            pendingFilesMap[messageId] = fileInfo
        }
    }

    @Synchronized
    private fun getPendingFile(messageId: String): UserFileInfo? = pendingFilesMap[messageId]

    @Synchronized
    private fun getFailedFile(messageId: String): UserFileInfo? = failedFilesMap[messageId]

    /**
     * Locale.ROOT keeps the lowercase name independent of the device locale; for example IMAGE
     * gives "image".
     */
    private fun getFileTypeName(fileInfo: UserFileInfo) =
        fileInfo.fileType.name.lowercase(Locale.ROOT)

    /**
     * Used as the uri resolver each time chat messages are converted to presentation models.
     */
    internal fun getFileUri(file: ChatFile) = chatInteractor.getLocalFileUri(file)

    /**
     * Runs on IO and posts the current list minus the first element equal to fileInfo, then
     * deletes that file's temp copy.
     */
    fun removePickedFile(fileInfo: UserFileInfo): Job = launch(Dispatchers.IO) {
        canAddFileLiveData.postValue(true)
        pickedFilesLiveData.value?.let { pickedFilesLiveData.postValue(it - fileInfo) }
        chatInteractor.clearTempFileIfNeeded(fileInfo)
    }

    fun pickFile(url: Uri, context: Context) {
        launch { pickFile(url, context, chatInteractor) }
    }

    /**
     * Settings and file info are loaded together on IO. A failure there is wrapped in a plain
     * AttachmentException, which gets the generic error text. Validation failures delete the temp
     * copy, are tracked and show their specific text.
     */
    private suspend fun pickFile(file: Uri, context: Context, chatInteractor: ChatInteractor) {
        fun AttachmentException.getFileValidationErrorText(context: Context): String = when (this) {
            is FileSizeError -> context.getString(R.string.file_size_error, maxSize / 1048576L)
            is FileExtError -> if (fileType == FileType.AUDIO) {
                context.getString(R.string.audio_file_ext_error)
            } else {
                context.getString(R.string.video_file_ext_error)
            }
            else -> context.getString(R.string.chat_file_error_unexpected)
        }

        val chatSettings: ChatSettings
        val fileInfo: UserFileInfo

        try {
            val settingsAndFile = withContext(Dispatchers.IO) {
                chatInteractor.getSettings() to chatInteractor.getLocalFileInfo(file)
            }
            chatSettings = settingsAndFile.first
            fileInfo = settingsAndFile.second
        } catch (t: Throwable) {
            val exception = AttachmentException(t)
            CrashReporter.logException(exception)
            val validationMessage = exception.getFileValidationErrorText(context)
            showSnackbar(CommonSideEffect.SnackBar.error(validationMessage))
            return
        }

        try {
            validateFile(fileInfo, chatSettings)
            // Reaching or passing the limit disables adding. Example: filesCount 3 and a third
            // distinct file added → size 3 → false.
            if (addAttachment(fileInfo) >= chatSettings.filesCount) {
                canAddFileLiveData.postValue(false)
            }
        } catch (t: AttachmentException) {
            // The temp copy of a rejected file is deleted before the error is reported.
            withContext(Dispatchers.IO) {
                chatInteractor.clearTempFileIfNeeded(fileInfo)
            }
            trackFileInvalid(t, fileInfo)
            val validationMessage = t.getFileValidationErrorText(context)
            showSnackbar(CommonSideEffect.SnackBar.error(validationMessage))
        }
    }

    private suspend fun clearChatFiles(fileInfoList: ArrayList<UserFileInfo>) {
        fileInfoList.map { supervisorScope { chatInteractor.clearTempFileIfNeeded(it) } }
    }

    private fun <T> CoroutineScope.launchCollect(
        flow: Flow<T>,
        handler: suspend (T) -> Unit
    ) = launch {
        flow.catch { t -> CrashReporter.logException(t) }
            .collect(handler)
    }

    /** Adds the file to the picked files unless a file with the same uri is already there; returns the files count. */
    private fun addAttachment(fileInfo: UserFileInfo): Int {
        // A duplicate uri leaves the size unchanged, but the copied list is still posted and its
        // size returned.
        val files = pickedFilesLiveData.value ?: emptyList()
        val list = ArrayList<UserFileInfo>()
        list.addAll(files)
        if (files.none { it.uri == fileInfo.uri }) {
            list.add(fileInfo)
        }
        pickedFilesLiveData.postValue(list)
        return list.size
    }

    private fun validateFile(fileInfo: UserFileInfo, settings: ChatSettings) {
        // Images skip the extension and MIME check; other files must match both lists. Example: a
        // video with an allowed extension but an unlisted MIME type → FileExtError. The size limit
        // applies to every type.
        if ((fileInfo.extension !in settings.filesExt || fileInfo.mime !in settings.filesMIMETypes) &&
            fileInfo.fileType != FileType.IMAGE
        ) {
            throw FileExtError(fileInfo.fileType)
        }
        if (fileInfo.size > settings.fileSize) {
            throw FileSizeError(settings.fileSize)
        }
    }

    private fun trackFileInvalid(error: AttachmentException, fileInfo: UserFileInfo) {
        // Any error other than FileSizeError is reported as "format".
        val reason = if (error is FileSizeError) "size" else "format"
        val params = analyticsInteractor.getFileValidationErrorParams(
            reason,
            getFileTypeName(fileInfo),
            fileInfo.size,
            fileInfo.extension
        )
        analyticsInteractor.track("Chat_LoadFile_MA_Error", params)
    }

    private fun isInvalidFileError(e: HttpException): Boolean {
        // uploadFile drops the pending file when the server answers with one of these codes.
        val code = e.code()
        return code == 415 || code == 414 || code == 416
    }

    private fun startFileUpload(messageId: String, fileInfo: UserFileInfo) {
        // At most one upload runs per message id. The pending file is recorded before the job
        // starts, and the job removes its own map entry in uploadFile's finally.
        if (uploadingJobs.containsKey(messageId)) return
        setPendingFile(messageId, fileInfo)
        uploadingJobs[messageId] = launch(Dispatchers.IO) {
            uploadFile(fileInfo, messageId)
        }
    }

    private suspend fun uploadFile(file: UserFileInfo, messageId: String) {
        try {
            // A disconnected socket fails at once, which marks the message not created and keeps
            // the pending file for a retry.
            if (!chatInteractor.isSocketConnected) throw SocketTimeoutException()
            val remoteFile = chatInteractor.uploadChatFile(file)
            // The registry receives the remote file id before the file message is sent.
            liveMessageRegistry.notifyFileUploaded(messageId, remoteFile.fileId)
            sendFileMessage(messageId, remoteFile.fileId)
        } catch (e: Throwable) {
            // Auth failures show the history error and leave the message status as it is.
            if (e.isAuthFail()) {
                showHistoryError()
            } else {
                CrashReporter.logException(e)
                withContext(Dispatchers.Main) {
                    liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
                }
                if (e is HttpException && isInvalidFileError(e)) {
                    setPendingFile(messageId, null)
                }
            }
        } finally {
            // Runs on every outcome, so startFileUpload can start again for this id.
            uploadingJobs.remove(messageId)
        }
    }

    fun retrySendingAttachment(messageId: String, fileId: String?) {
        // With a pending file the whole upload is repeated. Otherwise only the file message is
        // re-sent with the given fileId, and when fileId is null the method returns after the
        // status change.
        val fileInfo = getPendingFile(messageId)
        if (fileInfo != null) {
            liveMessageRegistry.notifyFileUploading(messageId)
            trackFileMessageAction(fileInfo, isRetry = true)
            startFileUpload(messageId, fileInfo)
            return
        }
        getFailedFile(messageId)?.let { trackFileMessageAction(it, isRetry = true) }
        liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_SENT)
        if (fileId == null) return
        sendFileMessage(messageId, fileId)
    }

    /**
     * Reuses the same id, so later update events match the message already shown.
     */
    fun retrySendingTextMessage(messageId: String, text: String) {
        liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_SENT)
        sendTextMessage(messageId, text)
        analyticsInteractor.track("Chat_Message_Retry", analyticsInteractor.getTextMessageTrackParams())
    }

    fun downloadFile(attachment: ChatItemDS.Attachment) {
        val fileId = attachment.fileId
        val job = downloadJobs[fileId]
        // While an unfinished job exists for the file id, a second request is ignored; otherwise
        // the map entry is replaced by the new job.
        if (job != null && !job.isCompleted) return
        downloadJobs[fileId] = launch(Dispatchers.IO) {
            downloadFile(attachment, fileId)
        }
    }

    /**
     * result stays null when downloadChatFile throws, so the final notify then carries no uri; on
     * success it carries the downloaded file's uri.
     */
    private suspend fun downloadFile(
        fileMessage: ChatItemDS.Attachment,
        fileKey: String
    ) {
        liveMessageRegistry.notifyStartedDownloading(fileKey)
        var result: Uri? = null

        try {
            result = chatInteractor.downloadChatFile(
                fileMessage.url,
                fileMessage.fileName,
                fileMessage.type
            )
        } catch (t: Throwable) {
            CrashReporter.logException(t)
            liveMessageRegistry.notifyFinishedDownloading(fileKey)
        } finally {
            // The job removes its own entry on every outcome, so a later download of the same file
            // starts fresh.
            downloadJobs.remove(fileKey)
        }

        liveMessageRegistry.notifyFinishedDownloading(fileKey, result)
    }

    fun stopDownloadingFile(fileId: String) {
        // Cancels the job, forgets it and reports the download as finished without a uri.
        val job = downloadJobs[fileId] ?: return
        if (!job.isCompleted) job.cancel()
        downloadJobs.remove(fileId)
        liveMessageRegistry.notifyFinishedDownloading(fileId)
    }

    fun stopUploadingFile(messageId: String) {
        // The pending file is not touched, so retrySendingAttachment uploads the file again from
        // the start.
        val job = uploadingJobs[messageId] ?: return
        if (!job.isCompleted) job.cancel()
        uploadingJobs.remove(messageId)
        liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
    }

    fun trackBotButtonClick() {
        analyticsInteractor.track("Chat_BotButtons_Tap")
    }

    fun trackFileOpen(type: FileType) {
        val params = analyticsInteractor.getFileOpenTrackParams(type.name.lowercase(Locale.ROOT))
        analyticsInteractor.track("Chat_File_Open", params)
    }

    fun trackMaxFilesAdded() {
        // Uses the same event name as file validation errors, with params for the max-files case.
        analyticsInteractor.track("Chat_LoadFile_MA_Error", analyticsInteractor.getMaxFileAddedParams())
    }

    companion object
}
