/*
 * Loads stores for the list screen, turns them into StoreItem rows and publishes them through
 * storeItems for the screen to observe. requestStores starts a single fetch job and ignores
 * further calls while that job is still running. Each store is converted with a distance and
 * distance title, and the list is sorted nearest first, when location permission is granted,
 * location is enabled and a location can be obtained; otherwise stores are converted without
 * distances and keep their fetched order. Each row is marked as current when its id matches the
 * store id in the cached context snapshot. The remaining methods send analytics events and clear
 * the error event.
 */
package ru.sylavan.app.presentation.stores.storeslist

import androidx.lifecycle.MutableLiveData

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.Job

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.model.toStoreItem
import ru.sylavan.app.presentation.stores.model.toStoreItemWithCoordinates
import ru.sylavan.app.util.SingleLiveEvent

class StoresListViewModel(
    private val storesInteractor: StoresInteractor,
    private val hapticInteractor: HapticInteractor,
    private val locationInteractor: LocationInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appViewModel: AppActivityViewModel
) : BaseViewModel() {
    
    /**
     * Holds the last fetch job so requestStores can tell whether a fetch is still in flight.
     */
    private var requestJob: Job? = null

    var isLocationPermissionAsked = false

    val storeItems = MutableLiveData<List<StoreItem>>()

    val fullscreenLoading = MutableLiveData<Boolean>()

    override val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

    private suspend fun List<StoresListDomain>.convertWithLocation(): List<StoreItem> {
        // A null location falls back to the distance-free conversion, so the result is never
        // sorted by distance in that case.
        val currentLocationPoint = locationInteractor.getLocation()
                ?: return convertWithoutLocation()

        return this
                .map { store ->

                    val distanceToStore =
                            locationInteractor.getDistanceMeters(
                                    Point(
                                            currentLocationPoint.latitude,
                                            currentLocationPoint.longitude
                                    ),
                                    StoreCoordinates(store.latitude, store.longitude)
                            )
                    val title = locationInteractor.getDistanceString(distanceToStore)
                    store.toStoreItemWithCoordinates(
                            distanceToStore,
                            title,
                            isCurrentStore(store.id)
                    )
                }
                .sortedBy { it.distanceToStoreMeters }
    }

    private fun List<StoresListDomain>.convertWithoutLocation() = this
            .map { it.toStoreItem(isCurrentStore(it.id)) }

    /**
     * Returns false whenever no context snapshot is cached, so no row is marked current before one
     * exists.
     */
    private fun isCurrentStore(checkingId: Long): Boolean {
        val contextModel = appViewModel.contextRepository.getCachedContextSnapshot()
        return contextModel != null && contextModel.storeId == checkingId
    }

    fun requestStores(
            haveLocationPermission: Boolean,
            isRefresh: Boolean = false
    ) {

        // A job that is still running makes this call return without fetching again, which also
        // covers refreshes. A job that is null or already completed lets a new fetch start.
        if (requestJob?.isCompleted == false) {
            return
        }

        requestJob = launchLoadingErrorJob {
            storesInteractor
                    .fetchStoresForStoresList()
                    .apply {
                        // Permission alone is not enough; location services must also report as
                        // enabled before the distance path is taken.
                        val convertedItems = if (haveLocationPermission && locationInteractor.isLocationEnable()) {
                            convertWithLocation()
                        } else {
                            convertWithoutLocation()
                        }
                        // postValue is used because the result is produced inside the launched job
                        // rather than by a direct call from the screen.
                        storeItems.postValue(convertedItems)
                    }
        }
    }

    fun onRefresh(haveAccessToLocation: Boolean) {
        // The haptic feedback fires even when the refresh is then skipped because a fetch is still
        // running.
        hapticInteractor.makeLoadingFeedback()
        requestStores(haveAccessToLocation, true)
    }

    fun trackEvent(event: String) {
        // Every event tracked here carries the same screen name, taken from the HYPERMARKETS
        // screen.
        val currentScreenName = EcomScreen.HYPERMARKETS.screenName
        analyticsInteractor.track(
            event,
            mapOf(
                "screen" to currentScreenName
            )
        )
    }

    fun trackLocationAllow() {
        analyticsInteractor.track("Stores_Geolocation_Allow")
    }
    fun trackLocationLater() {
        analyticsInteractor.track("Stores_Geolocation_Later")
    }

    fun trackStoresOpen() {
        analyticsInteractor.track("Stores_Open")
    }

    /**
     * Clears the shown error (written from the screen's error action).
     */
    fun hideError() {
        error.value = null
    }
}
