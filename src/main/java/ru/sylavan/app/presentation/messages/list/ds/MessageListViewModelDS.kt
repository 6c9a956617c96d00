/*
 * Drives the message list screen by turning paged messages into display rows and applying the
 * user's edits to them. A paginator store holds the loaded pages; its side effects start page
 * requests through the messages interactor and raise the full-screen error when a failure leaves
 * no data on screen. A collector on the store's data rebuilds the rows (date headers plus message
 * rows carrying read, open, edit and selection flags) into a MessageListState. That state also
 * keeps the ids hidden after deletion, local read-status overrides and the open message id. Edit
 * mode, deletion and mark-read patch those rows directly, and a delete is followed by a local
 * rebuild or a page reload.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorDS
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.GlobusDateFormatter
import java.time.LocalDate
import kotlin.math.ceil

/**
 * Needs a shared view model for single mark-read, the haptic, messages and auth interactors, and
 * an analytics interactor the base class requires.
 */
class MessageListViewModelDS (
    private val messageListSharedViewModel: MessageListSharedViewModel,
    private val hapticInteractor: HapticInteractor,
    private val messagesInteractor: MessagesInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    override val analyticsInteractor: AnalyticsInteractor
): BaseComposeViewModelDS() {
    /**
     * Cancelled before every new page request, so only the most recent page load can reach the
     * paginator.
     */
    private var loadingJob: Job? = null
    /**
     * Shared by multiple and single mark-read; while it is unfinished, both entry points return
     * early.
     */
    private var markReadJob: Job? = null
    /**
     * Cancelled before each decrement, so only the latest counter update is left running.
     */
    private var unreadCounterJob: Job? = null
    /**
     * While a delete is still running, further deleteMessages calls are ignored.
     */
    private var deleteJob: Job? = null

    /**
     * Set only when init saw a logged-in user; while false, checkMessagesOnStart refreshes for a
     * logged-in user.
     */
    private var initialLoadDone = false

    /**
     * Both values are null until the first page loads, and reloadPartialDataByPage logs instead of
     * reloading while either is null.
     */
    private var perPage: Int? = null
    private var pageNumber: Int? = null

    /**
     * Switched on and off through the loadingBlock of the delete and mark-read jobs.
     */
    private val fullscreenLoadingState = mutableStateOf(false)
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()

    /**
     * Holds the rendered rows plus the hidden ids, read overrides and open id they are built from.
     */
    private val uiState = MessageListState()
    private val filtersState = mutableStateOf<List<MessagesFilterWithState.APIFilter>>(persistentListOf())

    /**
     * A null paginator state counts as EmptyProgress, so the loader shows before the first state
     * arrives as well as during delete or mark-read requests.
     */
    private val isFullScreenLoaderState = derivedStateOf {
        (paginator.state ?: PaginatorContractDS.PagingStateDS.EmptyProgress) ==
            PaginatorContractDS.PagingStateDS.EmptyProgress || fullscreenLoadingState.value
    }
    /**
     * Puts a synthetic All chip before the API filters, selected only when no API filter is; with
     * filters A (unselected) and B (selected), All is unselected.
     */
    private val filtersToRenderState = derivedStateOf { buildList {
        add(
            MessagesFilterWithState.All(
                isSelected = filters.none { it.isSelected },
                isInEditMode = editMode is EditMode.Activated
            )
        )
        addAll(filters)
    }.toPersistentList() }
    /**
     * Edit mode is offered only while the paginator is in its Data state.
     */
    private val isEditModeAvailableState = derivedStateOf { paginator.state is PaginatorContractDS.PagingStateDS.Data }
    private val editModeState = mutableStateOf<EditMode>(EditMode.NotActivated)

    val paginator = PaginatorDS(Message::class.java).Store()

    val filters: List<MessagesFilterWithState.APIFilter>
        get() = filtersState.value

    val filtersToRender: ImmutableList<MessagesFilterWithState>
        get() = filtersToRenderState.value

    val editMode: EditMode
        get() = editModeState.value

    /**
     * Full-screen errors are raised from handleSideEffect instead; this lambda gives false on
     * every call.
     */
    override fun isFullscreenError(): (() -> Boolean) {
        return {
            false
        }
    }

    val uiItems: ImmutableList<MessageListItem>
        get() = uiState.getItems()

    val isEditModeAvailable: Boolean
        get() = isEditModeAvailableState.value

    val isFullScreenLoader: Boolean
        get() = isFullScreenLoaderState.value


    /**
     * A guest is any caller for whom the token interactor reports no logged-in user.
     */
    fun isRegularUser(): Boolean {
        return authTokenInteractor.isUserLoggedIn
    }

    /**
     * The row collector and the side-effect observer are set up before the first Refresh, so the
     * first page request and its rows are not missed.
     */
    init {
        launchInitPaginator(paginator)
        paginator.sideEffects.observeForever {
            handleSideEffect(it)
        }

        // A guest gets no request: a page error is pushed straight into the paginator so the
        // screen shows its error state.
        if (isRegularUser()) {
            initialLoadDone = true
            refreshMessages()
        } else {
            paginator.proceed(PaginatorContractDS.Action.PageError(AppError.TrackingError.DownloadTrackingError.DEFAULT))
        }
        // leaves edit mode once the paginator has no data while edit mode is active
        launch {
            snapshotFlow { paginator.state }
                .map {
                    // Both flags are paired so distinctUntilChanged reacts to either one changing.
                    // Edit mode switches off only when data is absent while edit mode is active.
                    Pair(it !is PaginatorContractDS.PagingStateDS.Data, editMode is EditMode.Activated)
                }
                .distinctUntilChanged()
                .collect { (noData, isEditMode) ->
                    if (noData && isEditMode) {
                        switchOffEditMode()
                    }
                }
        }

    }

    /**
     * Sends any failure of a page request into the paginator as a page error and reports it as
     * handled.
     */
    private val pageErrorHandler: (Throwable) -> Boolean = { error ->
        paginator.proceed(PaginatorContractDS.Action.PageError(error))
        true
    }

    /**
     * Only store.data is read inside the snapshot block, so changes to hidden ids, read overrides
     * or edit mode do not rebuild rows here; the methods that change them patch the rows
     * themselves.
     */
    private fun launchInitPaginator(store: PaginatorContractDS<Message>.Store) {
       launch(Dispatchers.Main.immediate) {
            snapshotFlow { store.data }
                .map { messages ->
                    buildList {
                        // LocalDate.MIN never equals a real message date, so the first visible
                        // message always starts a new date group.
                        var lastDate = LocalDate.MIN
                        val todayDate = GlobusDateFormatter.currentDateProvider.localDate()
                        messages
                            .filter { message -> uiState.selectedIds.value.none { it == message.id } }
                            .forEach { message ->
                                val messageDate = message.date.toLocalDate()
                                // A header is added when the date changes, except for today's
                                // group: messages from today, today, then yesterday give rows msg,
                                // msg, Date(yesterday), msg.
                                if (lastDate != messageDate) {
                                    if(messageDate != todayDate) {
                                        add(MessageListItem.Date(messageDate))
                                    }
                                    lastDate = messageDate
                                }

                                // A locally recorded read status wins over the one in the loaded
                                // page, so a mark-read survives a rebuild from paginator data.
                                val readStatus = uiState.readStatuses.value[message.id]

                                // Rows are never shown open while edit mode is active, and a row
                                // is selected only if its id is a key of the edit-mode selection.
                                add(
                                    MessageListItem.MessageWithEditState(
                                        message = message.copy(isRead = readStatus ?: message.isRead),
                                        isInEditMode = editMode is EditMode.Activated,
                                        isSelected = (editMode as? EditMode.Activated)?.selectedIdsWithReadStatus?.keys
                                            ?.contains(message.id) ?: false,
                                        isOpen =  editMode !is EditMode.Activated && uiState.openMessageId == message.id
                                    )
                                )
                            }
                    }.toImmutableList()
                }.collect { items ->
                    uiState.setItems(items)
                }
        }
    }

    /**
     * LoadPage triggers the request; an error whose cause is a Data state is left to the paginator
     * and keeps the current rows visible.
     */
    private fun handleSideEffect(sideEffect: Any?) {
        if (sideEffect is PaginatorContractDS.SideEffect.LoadPage) {
            loadNewPage(sideEffect.currentPage)
        }
        // A failed page with nothing shown (a guest's sign-in error among them) is the screen's error.
        if (sideEffect is PaginatorContractDS.SideEffect.ErrorEvent<*> && sideEffect.stateCause !is PaginatorContractDS.PagingStateDS.Data) {
            showFullscreenError(errorHandler.handleError(sideEffect.error))
        }
    }

    /**
     * The category of the first selected filter narrows the request; with none selected it is
     * null.
     */
    internal fun loadNewPage(page: Int) {
        loadingJob?.cancel()
        loadingJob = launchLoadingErrorJob(pageErrorHandler) {
            val response = messagesInteractor.getMessages(
                page = page,
                category = filters.firstOrNull { it.isSelected }?.category
            )
            // Page size and page number are recorded before the page is handed on, so a later
            // partial reload can compute its target page.
            perPage = response.messages.pagination.perPage
            pageNumber = page
            paginator.proceed(PaginatorContractDS.Action.NewPage(page, response.messages.list.toImmutableList()))
        }
    }

    fun setFilters(filters: List<MessagesFilterWithState.APIFilter>) {
        filtersState.value = filters
    }

    /**
     * Loads once a user who was a guest at construction has logged in.
     */
    fun checkMessagesOnStart() {
        if (!initialLoadDone && isRegularUser()) {
            refreshMessages()
        }
    }

    /**
     * The request runs even when ids is empty; every id the server reports as deleted is hidden
     * from the list afterwards.
     */
    fun deleteMessages(ids: List<String>) {
        if (deleteJob?.isCompleted == false) return

        // Read before switchOffEditMode below, which resets editMode to NotActivated.
        val isSingleDelete = editMode is EditMode.NotActivated
        // The local copy lets the branch read the selection from the Activated state.
        when (val editMode = editMode) {
            is EditMode.Activated -> {
                // "point" when visible rows remain outside the selection, "all" when the selection
                // covers every visible row.
                analyticsInteractor.track(
                    eventName = "message_delete_mass",
                    params = mapOf(
                        "selection" to if (isUnselectedPresent(editMode.selectedIdsWithReadStatus.size)) "point" else "all"
                    ),
                    screenId = EcomScreen.MESSAGE_LIST
                )
            }

            is EditMode.NotActivated -> {
                trackMessageEvent("message_delete_single_btn")
            }
        }
        // Edit mode ends before the request, so the rows leave selection mode at once.
        switchOffEditMode()
        // A single delete also closes its row if it is the open one.
        if (isSingleDelete) {
            ids.forEach {
                updateOpenState(it, false)
            }
        }


        deleteJob = launchLoadingErrorJob(loadingBlock = { fullscreenLoadingState.value = it }) {
            val response = messagesInteractor.deleteMessages(ids)

            // The counter goes down by exactly one when at least one message was deleted, whatever
            // their number or read status.
            if (response.messages.any { it.isDeleted }) {
                updateUnreadCounterIndependently()
            }

            val deletedIds = response.messages.filter { it.isDeleted }.map { it.id }
            // Deleted ids join the hidden set, which both row builders filter out.
            val newSelectedIds = uiState.selectedIds.value.toMutableSet().apply {
                addAll(deletedIds)
            }
            uiState.selectedIds.value = newSelectedIds

            // With every page loaded, rows are rebuilt locally; otherwise a page is reloaded from
            // the server.
            if (paginator.isFullData) {
                reloadFullDataByPage(newSelectedIds, uiState.openMessageId, uiState.readStatuses.value)

            } else {
                reloadPartialDataByPage(newSelectedIds)
            }
        }
    }

    /**
     * Rebuilds the rows from paginator data minus the hidden ids, using the same date-header rules
     * as the collector.
     */
    private fun reloadFullDataByPage(
        newSelectedIds: Set<String>,
        openedMessageId: String?,
        readStatuses: Map<String, Boolean>
    ) {
        val isPageWithData = paginator.data.any {
            !newSelectedIds.contains(it.id)
        }

        if (isPageWithData) {
            uiState.setItems(buildList {
                var lastDate = LocalDate.MIN

                val todayDate = GlobusDateFormatter.currentDateProvider.localDate()

                paginator.data
                    .filter { !newSelectedIds.contains(it.id) }
                    .forEach { message ->
                        val messageDate = message.date.toLocalDate()
                        if (lastDate != messageDate) {
                            if(messageDate != todayDate) {
                                add(MessageListItem.Date(messageDate))
                            }
                            lastDate = messageDate
                        }

                        add(
                            MessageListItem.MessageWithEditState(
                                message = message.copy(isRead = readStatuses[message.id] ?: message.isRead),
                                isInEditMode = editMode is EditMode.Activated,
                                isSelected = (editMode as? EditMode.Activated)?.selectedIdsWithReadStatus?.keys
                                    ?.contains(message.id) ?: false,
                                isOpen = editMode !is EditMode.Activated && openedMessageId == message.id
                            )
                        )
                    }

            }.toImmutableList())
            // Writes back the state the rows were built from, so hidden ids, read overrides and
            // open id stay consistent with them.
            uiState.setReadStatuses(readStatuses)
            uiState.selectedIds.value = newSelectedIds
            uiState.openMessageId = openedMessageId

        } else {
            // When a filter emptied out, filters are cleared and the list restarts unfiltered
            // instead of showing an empty filtered list.
            if (filters.any { it.isSelected }) {
                setFilters(persistentListOf())
                reloadMessages()
            } else {
                uiState.setItems(persistentListOf())
                uiState.setReadStatuses(readStatuses)
                uiState.selectedIds.value = newSelectedIds
                uiState.openMessageId = openedMessageId
                // An empty, unfiltered list pushes a page error so the paginator leaves its Data
                // state, which also ends edit mode through the init collector.
                paginator.proceed(PaginatorContractDS.Action.PageError(AppError.TrackingError.PaymentTrackingError.DEFAULT))
            }
        }
    }

    /**
     * Picks the page to reload from how many loaded rows are now hidden.
     */
    private fun reloadPartialDataByPage(
        newSelectedIds: Set<String>
    ) {
        val isPageWithData = paginator.data.any {
            !newSelectedIds.contains(it.id)
        }

        if (isPageWithData) {
            // Local copies let the null and zero checks below hold for the arithmetic.
            val itemsPerPage = perPage
            val currentPage = pageNumber
            when {
                itemsPerPage == null -> {
                    CrashReporter.log("deleteMessages with per page == null")
                }

                currentPage == null -> {
                    CrashReporter.log("deleteMessages with page == null")
                }

                itemsPerPage == 0 -> {
                    CrashReporter.log("deleteMessages with per page == 0")
                }

                else -> {
                    // Worked example with perPage 20: deleting 40 ids while on page 5 gives 5 -
                    // 40/20 + 1 = 4. Deleting 7 ids from 60 loaded rows gives ceil(53 / 20.0) = 3.
                    // Both branches count the hidden ids among the loaded rows, not just this delete.
                    val hiddenCount = paginator.data.count { newSelectedIds.contains(it.id) }
                    pageNumber = if (hiddenCount % itemsPerPage == 0) {
                        //Удалена вся или несколько полных страниц
                        currentPage - (hiddenCount / itemsPerPage) + 1
                    } else {
                        //Удалена неполноразмерная страница
                        ceil((paginator.data.size - hiddenCount) / itemsPerPage.toDouble())
                            .toInt()
                    }
                    // pageNumber was just assigned, so the non-null assertion holds.
                    paginator.proceed(PaginatorContractDS.Action.ReloadPage(pageNumber!!))
                }
            }

        } else {
            // With no visible rows left, a selected filter is cleared and the list restarts in
            // either case.
            if (filters.any { it.isSelected }) {
                setFilters(persistentListOf())
            }
            reloadMessages()
        }
    }

    /**
     * Clamps at zero: a counter of 3 becomes 2, and 0 stays 0.
     */
    private fun updateUnreadCounterIndependently() {
        unreadCounterJob?.cancel()

        unreadCounterJob = launch {
            messagesInteractor.updateInMemoryNotifications { curVal ->
                if (curVal > 0) curVal.minus(1) else 0
            }
        }
    }

    /**
     * Counts visible message rows that are not hidden; with 10 such rows, a selection of 10 gives
     * false and of 9 gives true.
     */
    fun isUnselectedPresent(selectedSize: Int): Boolean {
        val messagesCount = uiItems.filterIsInstance<MessageListItem.MessageWithEditState>().count { message ->
            !uiState.selectedIds.value.contains(message.message.id)
        }
        return messagesCount > selectedSize
    }

    fun loadNextMessagesPage() {
        paginator.proceed(PaginatorContractDS.Action.LoadMore)
    }

    /**
     * Acts only in edit mode and uses the selection captured before switchOffEditMode replaces it.
     */
    fun markReadMultiple() {
        if (markReadJob?.isCompleted == false) return

        (editMode as? EditMode.Activated)?.let { selectionState ->
            val selectedIds = selectionState.selectedIdsWithReadStatus

            analyticsInteractor.track(
                eventName = "message_set_read_mass",
                params = mapOf(
                    "selection" to if (isUnselectedPresent(selectedIds.size)) "point" else "all"
                ),
                screenId = EcomScreen.MESSAGE_LIST
            )

            switchOffEditMode()

            markReadJob = launchLoadingErrorJob(loadingBlock = { fullscreenLoadingState.value = it }) {
                // Only the selected ids are sent; the read statuses stored with them are not used
                // here.
                val response = messagesInteractor.markRead(selectedIds.keys.toList())

                // The server's answer for each message overrides any earlier local status.
                val newReadStatuses = uiState.readStatuses.value.toMutableMap().apply {
                    response.messages.forEach { message ->
                        put(message.id, message.isRead)
                    }
                }

                // The rows are patched in place because the paginator collector does not rebuild
                // on read-status changes.
                uiState.setItems(
                    buildList {
                        uiState.getItems()
                            .forEach {
                                when (it) {
                                    is MessageListItem.Date -> add(it)
                                    is MessageListItem.MessageWithEditState -> {
                                        add(
                                            it.copy(
                                                message = it.message.copy(
                                                    isRead = newReadStatuses[it.message.id] ?: it.message.isRead
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                    }.toImmutableList())

                uiState.setReadStatuses(newReadStatuses)


                // Goes down by one when at least one returned message is read, however many there
                // are.
                if (response.messages.any { it.isRead }) {
                    updateUnreadCounterIndependently()
                }
            }
        } ?: CrashReporter.log("markReadMultiple in state $editMode")

    }


    /**
     * Same as refreshMessages, with haptic feedback first.
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        refreshMessages()
    }

    override fun onRefreshClick() {
        paginator.proceed(PaginatorContractDS.Action.Refresh)
    }

    fun refreshMessages() {
        paginator.proceed(PaginatorContractDS.Action.Refresh)
    }


    /**
     * Restart, unlike Refresh, is what filter changes and emptied lists use to load from the
     * start.
     */
    fun reloadMessages() {
        paginator.proceed(PaginatorContractDS.Action.Restart)
    }

    /**
     * Passing null with isOpen true leaves no row open.
     */
    fun resetMessagesOpenState() {
        updateOpenState(null, true)
    }

    /**
     * All maps to a null category, so each filter is selected only if its category matches the
     * chosen one; the list then restarts.
     */
    fun selectMessagesFilter(filter: MessagesFilterWithState) {
        val category = when (filter) {
            is MessagesFilterWithState.APIFilter -> filter.category
            is MessagesFilterWithState.All -> null
        }
        setFilters(filters.map {
            it.copy(
                isSelected = it.category == category
            )
        }.toPersistentList())

        reloadMessages()
    }

    /**
     * The parameter shadows the property; rows take their edit and selection flags from the passed
     * mode, and date headers pass through unchanged.
     */
    fun setEditModeItems(editMode: EditMode) {
        val editModeWithState = editMode as? EditMode.Activated
        uiState.setItems(
            uiState.getItems().map {
                when (it) {
                    is MessageListItem.Date -> {
                        it
                    }

                    is MessageListItem.MessageWithEditState -> {
                        it.copy(
                            isInEditMode = (editMode is EditMode.Activated),
                            isSelected = editModeWithState?.selectedIdsWithReadStatus?.keys?.contains(it.message.id) ?: false
                        )
                    }
                }
            }.toImmutableList()
        )
    }

    /**
     * The caller supplies both the starting selection and whether unselected rows remain.
     */
    fun startEditMode(selectedIdsWithReadStatus: Map<String, Boolean>, isUnselectedPresent: Boolean) {
        editModeState.value = EditMode.Activated(
            selectedIdsWithReadStatus = selectedIdsWithReadStatus,
            isUnselectedPresent = isUnselectedPresent
        )
        setEditModeItems(editMode)
        setFilters(filters.map {
            it.copy(isInEditMode = true)
        }.toPersistentList())
    }

    /**
     * Delegates to the shared view model and shares markReadJob, so a running multiple mark-read
     * blocks it and the reverse.
     */
    fun startMarkingReadSingleMessage(message: Message) {
        if (markReadJob?.isCompleted == false) return

        trackMessageEvent("message_set_read_single_btn")

        markReadJob =  launchLoadingErrorJob(loadingBlock = { fullscreenLoadingState.value = it }) {
            messageListSharedViewModel.markRead(message)
        }
    }

    /**
     * Clears row flags and takes the filters out of edit mode.
     */
    fun switchOffEditMode() {
        editModeState.value = EditMode.NotActivated
        setEditModeItems(editMode)
        setFilters(filters.map {
            it.copy(isInEditMode = false)
        }.toPersistentList())
    }

    /**
     * Recomputes isUnselectedPresent from the new selection size: with 5 visible rows, selecting
     * the fifth gives false.
     */
    fun toggleMessageSelectionState(
        messageId: String,
        messageReadStatus: Boolean,
        isSelected: Boolean
    ) {
        (editMode as? EditMode.Activated)?.let { selectionState ->
            val newItems = selectionState.selectedIdsWithReadStatus.toMutableMap()
            if (isSelected) {
                newItems[messageId] = messageReadStatus
            } else {
                newItems.remove(messageId)
            }

            editModeState.value = EditMode.Activated(
                selectedIdsWithReadStatus = newItems,
                isUnselectedPresent = isUnselectedPresent(selectedSize = newItems.size)
            )

            setEditModeItems(editMode)
        } ?: CrashReporter.log("message selecting in non active mode!")
    }

    /**
     * Selects every visible row not hidden, with its current read status, when any is unselected;
     * otherwise clears the selection.
     */
    fun toggleSelection() {
        (editMode as? EditMode.Activated)?.let { selectionState ->
            if (selectionState.isUnselectedPresent) {
                val newSelectedIds = buildMap {
                    uiState.getItems()
                        .filterIsInstance<MessageListItem.MessageWithEditState>()
                        .filter { message ->
                            !uiState.selectedIds.value.contains(message.message.id)
                        }.forEach {
                            put(
                                it.message.id,
                                uiState.readStatuses.value[it.message.id] ?: it.message.isRead
                            )
                        }
                }

                editModeState.value = EditMode.Activated(
                    selectedIdsWithReadStatus = newSelectedIds,
                    isUnselectedPresent = false
                )

                setEditModeItems(editMode)
            } else {
                editModeState.value = EditMode.Activated(
                    selectedIdsWithReadStatus = mapOf(),
                    isUnselectedPresent = true
                )

                setEditModeItems(editMode)
            }
        } ?: CrashReporter.log("selecting all in non active mode!")
    }

    fun trackGuestJoinClick() {
        analyticsInteractor.track("MyMessages_EmptyState_Join")
    }

    fun trackMessageEvent(event: String) {
        analyticsInteractor.track(event, screenId = EcomScreen.MESSAGE_LIST)
    }

    fun trackMessageOpen() {
        analyticsInteractor.track("Message_Open")
    }

    /**
     * Same clamp-at-zero decrement as updateUnreadCounterIndependently, but called directly
     * instead of in a cancellable job.
     */
    fun updateMessagesCount() {
        messagesInteractor.updateInMemoryNotifications { curVal ->
            if (curVal > 0) curVal.minus(1) else 0
        }
    }

    /**
     * Opening makes id the open row; closing clears it only if id is the open one, so with "a"
     * open, closing "b" keeps "a" open.
     */
    fun updateOpenState(id: String?, isOpen: Boolean) {
        val actualMessageId = if (isOpen) {
            id
        } else {
            uiState.openMessageId.takeIf { it != id }
        }
        // Only the rows' open flags are rewritten here.
        uiState.setItems(
            uiState.getItems().map {
                when (it) {
                    is MessageListItem.Date -> {
                        it
                    }

                    is MessageListItem.MessageWithEditState -> {
                        it.copy(
                            isOpen = it.message.id == actualMessageId
                        )
                    }
                }
            }.toImmutableList()
        )
    }

    /**
     * Records the status both in the matching row and in the overrides, so later rebuilds keep it.
     */
    fun updateSingleMarkRead(isRead: Boolean, message: Message) {
        val newReadStatuses = uiState.readStatuses.value.toMutableMap().apply {
            put(message.id, isRead)
        }

        uiState.setItems(
            uiState.getItems().map {
                when (it) {
                    is MessageListItem.Date -> {
                        it
                    }

                    is MessageListItem.MessageWithEditState -> {
                        if (it.message.id == message.id) {
                            it.copy(
                                message = it.message.copy(isRead = isRead)
                            )
                        } else it
                    }
                }
            }.toImmutableList()
        )

        uiState.setReadStatuses(newReadStatuses)
    }

    /**
     * Compose state holders read by the row builders and the selection logic.
     */
    class MessageListState {
        /**
         * Ids hidden from every list; deletion adds the ids the server confirmed.
         */
        val selectedIds = mutableStateOf<Set<String>>(setOf())
        /**
         * Read statuses by id that override those in loaded pages.
         */
        val readStatuses = mutableStateOf<Map<String, Boolean>>(mapOf())
        private val items = mutableStateOf<ImmutableList<MessageListItem>>(persistentListOf())
        /**
         * Plain field, so writes to it trigger no recomposition; it is read when rows are rebuilt.
         */
        var openMessageId: String? = null


        fun getItems() = items.value
        fun setItems(list: ImmutableList<MessageListItem>) {
            items.value = list
        }

        fun setReadStatuses(map: Map<String, Boolean>) {
            readStatuses.value = map
        }
    }
}
