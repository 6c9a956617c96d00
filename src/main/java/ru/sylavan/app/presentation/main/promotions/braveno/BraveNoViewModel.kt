/*
 * Loads individual banners through the promotions interactor and exposes them, with notifications,
 * loading state and error state, as LiveData for the screen to observe. requestData is the load
 * that shows a fullscreen spinner and also posts notifications, while onRefresh gives haptic
 * feedback and reloads banners only. Both loads share loadingJob, so only one runs at a time, and
 * both send failures to errorHandler.
 */
package ru.sylavan.app.presentation.main.promotions.braveno

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.NotificationAboutAdded
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent

class BraveNoViewModel(
    appViewModel: AppActivityViewModel,
    shoppingListInteractor: ShoppingListInteractor,
    private val hapticInteractor: HapticInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) :
    BaseViewModel() {

    /**
     * Hides the fullscreen spinner, then posts NETWORK_ERROR for a lost connection and
     * UNEXPECTED_ERROR for any other failure.
     */
    private val errorHandler: (Throwable) -> Boolean = { t ->
        fullscreenLoadingEvent.postValue(false)
        if (t.isLostInternet()) fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
        else fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
        true
    }

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()
    val fullscreenLoadingEvent = MutableLiveData<Boolean>()
    val bannerData = MutableLiveData<List<IndividualBanner>?>()
    val notificationData = MutableLiveData<List<NotificationAboutAdded>>()

    /**
     * загрузка данных
     */
    private var loadingJob: Job? = null
    fun getIndividualOffers() {
        // The check passes when no job exists yet (null) or the last one has completed; while a
        // load is still running the call does nothing, so repeated refreshes start no second
        // request.
        if (loadingJob?.isCompleted != false) {
            loadingJob = launchLoadingErrorJob(exceptionBlock = errorHandler) {
                val response = promotionsInteractor.getIndividualBanner()
                bannerData.postValue(response.data)
            }
        }
    }

    fun requestData() {
        if (loadingJob?.isCompleted != false) {
            loadingJob = launchLoadingErrorJob(exceptionBlock = errorHandler) {
                // Posted inside the job, so the spinner appears only when a load actually starts.
                fullscreenLoadingEvent.postValue(true)
                val response = promotionsInteractor.getIndividualBanner()
                fullscreenLoadingEvent.postValue(false)
                bannerData.postValue(response.data)
                notificationData.postValue(response.notifications)
            }
        }
    }

    /**
     * обработчики событий
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        getIndividualOffers()
    }

    fun trackEvent(event: String) {
        // Every tracked event carries this same screen name as its "screen" parameter.
        val screenName = EcomScreen.INDIVIDUAL_PRODUCT.screenName
        analyticsInteractor.track(
            eventName = event,
            params = mapOf("screen" to screenName)
        )
    }
}
