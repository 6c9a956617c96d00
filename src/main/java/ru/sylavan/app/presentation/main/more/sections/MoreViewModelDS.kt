/*
 * Holds the More screen state and sends its analytics events. On creation it stores the x-app id
 * in the state and starts the first load, which runs requestMoreData on the state flow and
 * refreshes the unread count for logged-in users. onRefreshClick repeats the same load,
 * updateUserLogin syncs the login flag, and each track method sends one named event.
 */
package ru.sylavan.app.presentation.main.more.sections

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.getScreenParam
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.more.MoreInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.extension.java.util.toMap

class MoreViewModelDS(
    internal val authTokenInteractor: AuthTokenInteractor,
    internal val moreInteractor: MoreInteractor,
    private val messagesInteractor: MessagesInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val contextRepository: CachedContextRepository
) : BaseComposeViewModelDS() {

    private val _uiState: MutableStateFlow<MoreContract.UiState> = MutableStateFlow(MoreContract.UiState())

    /**
     * Snapshot of actual state of the screen.
     */
    val uiState: StateFlow<MoreContract.UiState> = _uiState.asStateFlow()

    /**
     * Handle of the last data load. getInitialData checks it so that a second load does not start
     * while one is running.
     */
    private var loadingJob: Job? = null

    var count: Int = 0

    init {
        _uiState.value = _uiState.value.copy(
            xAppId = authTokenInteractor.getXAppId()
        )

        getInitialData()
    }

    @kotlin.Suppress("EmptyFunctionBlock")
    fun countUnreadMessages() {
        // Guests skip the request entirely. For logged-in users, the count is refreshed in a job
        // with an empty loadingBlock.
        if (authTokenInteractor.isUserLoggedIn) {
            launchLoadingErrorJob(
                loadingBlock = { }
            ) {
                messagesInteractor.updateAndGetUnreadCount()
            }
        }
    }

    fun getCachedContextSnapshot(): AppContext? = contextRepository.getCachedContextSnapshot()

    fun getInitialData() {
        // Starts a new load unless the previous one is still running
        if (loadingJob?.isCompleted != false) {
            loadingJob = launchLoadingErrorJob {
                requestMoreData(this, _uiState)
            }
        }

        // Runs even when the data load is skipped, so every refresh re-requests the unread count.
        countUnreadMessages()
    }

    override fun isFullscreenError(): () -> Boolean = {
        _uiState.value.isInconsistent()
    }

    override fun onRefreshClick() {
        getInitialData()
    }

    fun trackAboutDelivery() {
        val analyticsParams = mapOf(
            getScreenParam(EcomScreen.MORE.screenName)
        )

        analyticsInteractor.track("More_About_Delivery", analyticsParams)
    }

    fun trackAboutPickUp() {
        val analyticsParams = mapOf(
            getScreenParam(EcomScreen.MORE.screenName)
        )


        analyticsInteractor.track("More_About_Pick_Up", analyticsParams)
    }

    fun trackAboutUs(
        functBlockName: String,
        listName: String,
        listItemId: String,
        screen: EcomScreen
    ) {
        // Generic list-click event. The item id goes under the key list_id, and the screen is
        // passed as screenId rather than inside the map.
        analyticsInteractor.track("list_item_click", mapOf(
            "funct_block_name" to functBlockName,
            "list_name" to listName,
            "list_id" to listItemId
        ), screenId = screen)
    }

    fun trackButtonLogin() {
        analyticsInteractor.track("button_login", mapOf("screen" to EcomScreen.MORE.screenName))
    }

    fun trackChatClick() {
        analyticsInteractor.track("Chat_Open")
    }

    fun trackFeedbackOpen() {
        analyticsInteractor.track("Feedback_Open", mapOf("from" to "More"))
    }

    fun trackHistoryOpen() {
        analyticsInteractor.track("History_Open_FromMore")
    }

    fun trackLinkLookAll(itemListId: String, itemListName: String) {
        analyticsInteractor.track("link_look_all", mapOf(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "screen" to EcomScreen.MORE.screenName
        ))
    }

    fun trackMessageClick() {
        analyticsInteractor.track("Feedback_Open", mapOf("from" to "Support"))
    }

    fun trackMoreBaseEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.MORE.screenName))
    }

    fun trackNotificationClick() {
        analyticsInteractor.track("MyMessages_Open")
    }

    fun trackProfileSocial(url: String, network: String) {
        val profileSocialProps = mutableMapOf("screen" to EcomScreen.MORE.screenName)

        // Order matters here. The entries from url.toMap(120) are merged after screen, and
        // social_network and social_url are written last, so they overwrite any same-named keys.
        profileSocialProps.putAll(
            url.toMap(120)
        )

        profileSocialProps["social_network"] = network

        // Limits the URL to at most 120 characters, and minOf keeps substring in range. For
        // example, a 40-character URL is sent whole, while a 200-character one is cut to its first
        // 120.
        profileSocialProps["social_url"] = url.substring(0, minOf(url.length, 120))

        analyticsInteractor.track("profile_social", profileSocialProps)
    }

    fun updateUserLogin() {
        _uiState.value = _uiState.value.copy(
            isUserLoggedIn = authTokenInteractor.isUserLoggedIn,
        )
    }
}
