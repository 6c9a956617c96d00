/*
 * Loads the promotions screen's modules and exposes them as LiveData, and sends analytics events
 * for banners and products on that screen. Each load goes through requestData, which lets only one
 * load job run at a time. The job clears any full-screen error, fetches the modules from
 * promotionsInteractor, turns them into presentation items in the base class and posts them. On
 * the first load and on the error button, failures reach loadingErrorHandler, which splits them
 * between the error stream and the full-screen error.
 */
package ru.sylavan.app.presentation.main.promotions.main

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.ModulesViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.ProductsFeedItem
import ru.sylavan.app.util.SingleLiveEvent

class PromotionsMainViewModel(
    catalogInteractor: CatalogInteractor,
    authTokenInteractor: AuthTokenInteractor,
    recipesInteractor: RecipesInteractor,
    storesInteractor: StoresInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    private val hapticInteractor: HapticInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : ModulesViewModel(
    storesInteractor = storesInteractor,
    catalogInteractor = catalogInteractor,
    recipesInteractor = recipesInteractor,
    authTokenInteractor = authTokenInteractor,
    promotionsInteractor = promotionsInteractor
) {

    val favoriteStoreLiveData = MutableLiveData<ShortStore>()

    /**
     * Holds the presentation items from the last load that succeeded, and is replaced whole on
     * each load.
     */
    val presentationModules = MutableLiveData<List<Any>>()

    /**
     * A null value hides the full-screen error, and every load posts null before it fetches.
     */
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()

    private val errorLiveData = SingleLiveEvent<Throwable?>()
    /**
     * Returns errorLiveData itself, so sign-in failures posted by loadingErrorHandler reach
     * observers of error.
     */
    override val error: MutableLiveData<Throwable?>
        get() = errorLiveData

    /**
     * The last load job, which requestData checks so loads don't overlap.
     */
    private var loadJob: Job? = null
    /**
     * Sign-in failure is checked first, so a failure that is both a sign-in failure and lost
     * internet goes only to error. Lost internet gives NETWORK_ERROR and any other failure gives
     * UNEXPECTED_ERROR.
     */
    private val loadingErrorHandler: (Throwable) -> Boolean = {
        if (it.isAuthFail) {
            errorLiveData.postValue(it)
        } else {
            if (it.isLostInternet) {
                fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            } else {
                fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
            }
        }
        true
    }

    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        requestData(false)
    }

    fun requestData(isFirstTime: Boolean) {
        // With no job yet, null == false is false and the load runs. A job that is still running
        // makes this call do nothing, so a refresh during a load is dropped.
        if (loadJob?.isCompleted == false) return

        // Only a first-time load hands over loadingErrorHandler. Refreshes and sign-in changes
        // pass null.
        loadJob = launchLoadingErrorJob(if (isFirstTime) loadingErrorHandler else null) {
            fullscreenErrorEvent.postValue(null)

            val modules = promotionsInteractor.getScreenModules()
            val presentationModules = getModulesPresentation(modules)

            // The qualifier is needed because the local val above shadows the property of the same
            // name.
            this@PromotionsMainViewModel.presentationModules.postValue(presentationModules)
        }
    }

    fun trackBannerOpen(banner: Banner, position: Int, type: ModuleCarouselType) {
        // All three carousel types are covered, so each banner open gets its own event name.
        val label = when (type) {
            ModuleCarouselType.COMMON -> "Promotions_General_Banner_Open"
            ModuleCarouselType.PERSONAL -> "Promotions_Personal_Banner_Open"
            ModuleCarouselType.SQUARE -> "Promotions_Square_Banner_Open"
        }

        analyticsInteractor.track(
            eventName = label,
            params = analyticsInteractor.getBannerOpenEventParams(banner, position)
        )
    }

    fun trackIndividualBannerOpen(banner: Banner, position: Int) {
        analyticsInteractor.track(
            eventName = "Promotions_IP_Banner_Open",
            params = analyticsInteractor.getIndividualBannerOpenEventParams(banner, position)
        )
    }

    fun trackProductsOpen(feedItem: ProductsFeedItem) {
        // Individual feeds send no params, and the others send params built from the feed item.
        val event = if (feedItem.isIndividual) {
            TrackEvent("Promotions_IP_Products_Open", null)
        } else {
            TrackEvent("Promotions_Products_Open", analyticsInteractor.getShowProductsParams(feedItem))
        }

        analyticsInteractor.track(eventName = event.label, params = event.params)
    }

    fun trackFullProductOpen(position: Int, isIndividual: Boolean) {
        val label =
            if (isIndividual) "Promotions_IP_Products_FullProduct_Open" else "Promotions_Products_FullProduct_Open"

        analyticsInteractor.track(
            eventName = label,
            params = analyticsInteractor.getProductEventParams(position)
        )
    }

    /** The full-screen error's button: loads the screen again as on its first load. */
    fun onFullScreenButtonClicked() {
        // Passing true sends a failure of this load to loadingErrorHandler, so the full-screen
        // error can show again.
        requestData(true)
    }

    /** The user signed in or out (isAuthorized: whether already signed in): the modules depend on it, so they load again. */
    fun onAuthorizationChanged(isAuthorized: Boolean = false) {
        // Passing false means a failure here posts no full-screen error through
        // loadingErrorHandler.
        requestData(false)
    }
}
