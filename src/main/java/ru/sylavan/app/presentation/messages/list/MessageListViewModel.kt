/*
 * Drives a paged message list by feeding user actions into a Paginator store and answering its
 * LoadPage side effects with network fetches. The store's renderer posts each state to
 * renderStateEvent. loadNewPage fetches a page through messagesInteractor, posts the page's tags
 * to filtersFetched and records whether the last page has arrived. refreshMessages and
 * reloadMessages clear that record before restarting the store. Load failures go back to the store
 * as PageError actions.
 */
package ru.sylavan.app.presentation.messages.list

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.model.MessageTag
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.base.list.paginator.Paginator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent

class MessageListViewModel(
    private val hapticInteractor: HapticInteractor,
    private val messagesInteractor: MessagesInteractor,
    private val authTokenInteractor : AuthTokenInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    val fullscreenLoadingEvent = MutableLiveData<Boolean>()
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()
    val renderStateEvent = MutableLiveData<PaginatorContract.State>()
    val filtersFetched = MutableLiveData<List<MessageTag>?>()

    /**
     * The renderer uses postValue, so states can be published from any thread; side effects are
     * observed with observeForever, which has no lifecycle owner.
     */
    private val paginatorStore = Paginator.Store().apply {
        renderer = { state -> renderStateEvent.postValue(state) }
        sideEffects.observeForever(::handleSideEffect)
    }

    private var loadingJob: Job? = null
    private var hasLastPageReached = false
    /**
     * Reports a failed load to the store as a PageError action; the true result is handed back to
     * launchLoadingErrorJob.
     */
    private val errorHandler = { throwable: Throwable ->
        paginatorStore.proceed(PaginatorContract.Action.PageError(throwable))
        true
    }

    fun loadNextMessagesPage() {
        paginatorStore.proceed(PaginatorContract.Action.LoadMore)
    }

    private fun loadNewPage(page: Int) {
        // Cancelling the previous load first means only the most recently requested page can reach
        // the store; otherwise two overlapping responses could both post NewPage.
        loadingJob?.cancel()
        loadingJob = launchLoadingErrorJob(errorHandler) {
            // once the last page has arrived, finish paging with an empty page instead of requesting more
            if (hasLastPageReached) {
                paginatorStore.proceed(
                    PaginatorContract.Action.NewPage(
                        pageNumber = page,
                        items = emptyList<Any>()
                    )
                )
            } else {
                val data = messagesInteractor.getMessages(page)
                // Tags are posted on every page load, and the nullable type lets a null tag list
                // through.
                filtersFetched.postValue(data.tags)
                val hasPagination = data.messages.pagination
                // Example: pagination page 3 with totalPage 3 sets the flag, so the next LoadPage
                // resolves to an empty page without calling the interactor.
                hasLastPageReached = hasPagination.page == hasPagination.totalPage
                paginatorStore.proceed(
                    PaginatorContract.Action.NewPage(
                        pageNumber = page,
                        items = data.messages.list
                    )
                )
            }
        }
    }

    private fun handleSideEffect(sideEffect: PaginatorContract.SideEffect) {
        // LoadPage side effects start a fetch of the requested page; ErrorEvent side effects lead
        // to no action here.
        when (sideEffect) {
            is PaginatorContract.SideEffect.LoadPage -> loadNewPage(sideEffect.currentPage)
            is PaginatorContract.SideEffect.ErrorEvent -> Unit
        }
    }

    fun isRegularUser(): Boolean = authTokenInteractor.isUserLoggedIn

    fun trackGuestJoinClick() {
        analyticsInteractor.track(
            eventName = "MyMessages_EmptyState_Join"
        )
    }

    fun trackMessageEvent(event: String) {
        val params = mapOf("screen" to EcomScreen.MESSAGE_LIST.screenName)
        analyticsInteractor.track(
            eventName = event,
            params = params
        )
    }

    fun trackMessageOpen() {
        analyticsInteractor.track(
            eventName = "Message_Open"
        )
    }

    fun onFilterClick(category: String?) {
        val categoryNotNull = category ?: return
        if (categoryNotNull.isNotEmpty()) {

        } else {

        }
    }

    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        refreshMessages()
    }

    fun reloadMessages() {
        // Clearing the flag is needed because the store's first page request after a restart would
        // otherwise be answered with an empty list.
        hasLastPageReached = false
        paginatorStore.proceed(PaginatorContract.Action.Restart)
    }

    fun refreshMessages() {
        hasLastPageReached = false
        paginatorStore.proceed(PaginatorContract.Action.Refresh)
    }

    /**
     * Re-reads the last side effect held by the LiveData; a LoadPage fetches that page again, and
     * anything else, including null, does nothing.
     */
    fun retryRequests() {
        when (val sideEffect = paginatorStore.sideEffects.value) {
            is PaginatorContract.SideEffect.LoadPage -> loadNewPage(sideEffect.currentPage)
            else -> Unit
        }
    }
}
