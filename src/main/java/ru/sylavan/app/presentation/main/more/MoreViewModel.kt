/*
 * Backs the More screen: it loads the screen content, the favourite store and the unread message
 * count, routes taps to profile, auth, order, history and feedback screens, and sends analytics
 * events. Results reach the UI through MutableLiveData fields, always set with postValue so the
 * coroutine bodies can post from any thread. The single loadingJob field gates onProfileClick,
 * requestFavoriteStore and requestMoreData, so while one of them runs, a call to any of the three
 * is dropped rather than queued. Only requestMoreData passes a loading LiveData and maps its
 * failures into fullscreenErrorEvent.
 */
package ru.sylavan.app.presentation.main.more

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import retrofit2.HttpException
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.getScreenParam
import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.more.MoreInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.extension.java.util.toMap
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.getWAFCFError
import ru.sylavan.app.presentation.navigation.AppNavigator

class MoreViewModel(
    configInteractor: ConfigInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val storesInteractor: StoresInteractor,
    private val moreInteractor: MoreInteractor,
    private val messagesInteractor: MessagesInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appNavigator: AppNavigator,
    private val moshi: Moshi
) : BaseViewModel() {

    /**
     * Shared by the three gated methods; null means nothing has started yet, and null?.isCompleted
     * == false is false, so the first call always proceeds.
     */
    private var loadingJob: Job? = null

    val favoriteStoreLiveData = MutableLiveData<ShortStore?>()
    val fullscreenLoadingEvent = MutableLiveData<Boolean>()
    /**
     * Nullable so a successful load can post null and tell observers the previous error no longer
     * applies.
     */
    val fullscreenErrorEvent = MutableLiveData<ErrorEventWithWAF?>()
    val moreLiveData = MutableLiveData<MoreData>()
    val showUnreadMessages = MutableLiveData<Int>()

    /**
     * Not gated by loadingJob, so it can run alongside any gated call.
     */
    fun countUnreadMessages() {
        launchLoadingErrorJob {
            showUnreadMessages.postValue(messagesInteractor.updateAndGetUnreadCount())
        }
    }

    fun getXAppId() = authTokenInteractor.getXAppId()

    fun isUserLoggedIn() = authTokenInteractor.isUserLoggedIn

    fun onProfileClick() {
        // isCompleted is false while the job is still running, so a second tap during an active
        // load returns here; once that job finishes, the next tap launches a new one.
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            // Login state is read when the job body runs, not when the method is called.
            if (authTokenInteractor.isUserLoggedIn) {
                appNavigator.navigateToProfileFlow(EcomScreen.MORE)
            } else {
                appNavigator.navigateToAuthFlow(
                    screenNameEvent = EcomScreen.MORE,
                    navOptions = NavOptions.Builder().setHorizontalFullInAnim().build()
                )
            }
        }
    }

    fun requestFavoriteStore() {
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            // The deferred is awaited on the next line, so the job does not complete until the
            // store has been fetched and posted.
            val favoriteStoreDef = this@MoreViewModel.async { storesInteractor.getFavoriteStoreWithRetry() }
            val favoriteStore = favoriteStoreDef.await()
            favoriteStoreLiveData.postValue(favoriteStore)
        }
    }

    fun requestMoreData() {
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob(
            exceptionBlock = { error ->
                if (error.isLostInternet()) {
                    fullscreenErrorEvent.postValue(ErrorEventWithWAF.NETWORK_ERROR)
                } else if (error is HttpException) {
                    val networkError = error.getWAFCFError(moshi) ?: ErrorEventWithWAF.UNEXPECTED_ERROR
                    fullscreenErrorEvent.postValue(networkError)
                } else {
                    fullscreenErrorEvent.postValue(ErrorEventWithWAF.UNEXPECTED_ERROR)
                }
                true
            },
            loadingBlock = fullscreenLoadingEvent
        ) {
            // The data is posted before the error is cleared, so observers see the new content
            // before the error state goes away.
            moreLiveData.postValue(moreInteractor.getMoreData())
            fullscreenErrorEvent.postValue(null)
        }
    }

    fun trackAboutDelivery() {
        // getScreenParam returns the pair passed to mapOf, giving a one-entry map keyed by the
        // screen.
        val screenParam = getScreenParam(EcomScreen.MORE.screenName)
        analyticsInteractor.track(
            "More_About_Delivery",
            mapOf(screenParam)
        )
    }

    fun trackAboutPickUp() {
        val screenParam = getScreenParam(EcomScreen.MORE.screenName)
        analyticsInteractor.track(
            "More_About_Pick_Up",
            mapOf(screenParam)
        )
    }

    fun trackBasketChangesDialog(event: String) {
        // The caller chooses the event name, but the bottom-sheet and screen parameters are always
        // the same.
        val bottomSheetParamValue = EventsBottomSheet.BASKET_CHANGES_DIALOG.value
        val screenParamValue = EcomScreen.MORE.screenName
        analyticsInteractor.track(
            event,
            mapOf(
                "bottomsheet" to bottomSheetParamValue,
                "screen" to screenParamValue
            )
        )
    }

    fun trackButtonLogin() {
        val screenParamValue = EcomScreen.MORE.screenName
        analyticsInteractor.track(
            "button_login",
            mapOf("screen" to screenParamValue)
        )
    }

    fun trackChatClick() {
        analyticsInteractor.track("Chat_Open")
    }

    fun trackFeedbackOpen() {
        // Uses the same event name as trackMessageClick; only the "from" value, More or Support,
        // tells the two apart.
        analyticsInteractor.track("Feedback_Open", mapOf("from" to "More"))
    }

    fun trackHistoryOpen() {
        analyticsInteractor.track("History_Open_FromMore")
    }

    fun trackLinkLookAll(itemListId: String, itemListName: String) {
        analyticsInteractor.track(
            "link_look_all",
            mapOf(
                "item_list_id" to itemListId,
                "item_list_name" to itemListName,
                "screen" to EcomScreen.MORE.screenName
            )
        )
    }

    fun trackMessageClick() {
        analyticsInteractor.track("Feedback_Open", mapOf("from" to "Support"))
    }

    fun trackMoreBaseEvent(event: String) {
        val screenParamValue = EcomScreen.MORE.screenName
        analyticsInteractor.track(
            event,
            mapOf("screen" to screenParamValue)
        )
    }

    fun trackNotificationClick() {
        analyticsInteractor.track("MyMessages_Open")
    }

    fun trackProfileSocial(socialReferrer: String) {
        val screenParamValue = EcomScreen.MORE.screenName
        // Two maps are built because toMap receives each tracker's own maximum parameter length;
        // putAll overwrites "screen" if the referrer map also has that key.
        val firebaseParamsWithClickedSystem = mutableMapOf("screen" to screenParamValue)
            .apply { putAll(socialReferrer.toMap(EcomAnalyticsInteractor.FIREBASE_MAX_PARAM_LENGTH)) }
        val yandexParamsWithClickedSystem = mutableMapOf("screen" to screenParamValue)
            .apply { putAll(socialReferrer.toMap(EcomAnalyticsInteractor.YANDEX_METRICA_MAX_PARAM_LENGTH)) }
        // Each call targets a single tracker type, so Firebase and Yandex Metrica each get only
        // the map built for their length limit.
        analyticsInteractor.track(
            eventName = "profile_social",
            params = firebaseParamsWithClickedSystem,
            trackerTypes = AnalyticsType.FIREBASE_TRACKER
        )
        analyticsInteractor.track(
            eventName = "profile_social",
            params = yandexParamsWithClickedSystem,
            trackerTypes = AnalyticsType.YANDEX_METRICA_TRACKER
        )
    }

    fun trackTelegramClick(from: String) {
        analyticsInteractor.track("Telegram_Open", mapOf("from" to from))
    }

    fun trackWhatsappClick(from: String) {
        analyticsInteractor.track("WhatsApp_Open", mapOf("from" to from))
    }

    /**
     * Opens the given online order, or the operations history when none is given; either way it
     * is tracked as a history open, after the navigation as on the DS More screen.
     */
    fun openOrderHistory(orderId: String? = null) {
        // Both branches end with trackHistoryOpen, so the event is sent whether a specific order
        // or the full history was opened.
        if (orderId != null) {
            appNavigator.navigateToOnlineOrderDetailInfo(orderId, previousScreen = EcomScreen.MORE)
        } else {
            appNavigator.navigateToSyviDor(previousScreen = EcomScreen.MORE)
        }
        trackHistoryOpen()
    }

    /**
     * Opens the given in-store order, or the operations history when none is given.
     */
    fun openService(orderId: String? = null) {
        if (orderId != null) {
            // Unlike the online-order branch, this call gets no previousScreen, and openService
            // sends no analytics event on either path.
            appNavigator.navigateToOfflineOrderDetailInfo(orderId)
        } else {
            appNavigator.navigateToSyviDor(previousScreen = EcomScreen.MORE)
        }
    }

    fun sendFeedback() {
        // Here the event is tracked before navigating, the reverse of the order in
        // openOrderHistory.
        trackFeedbackOpen()
        appNavigator.navigateToFeedbackFlow()
    }
}
