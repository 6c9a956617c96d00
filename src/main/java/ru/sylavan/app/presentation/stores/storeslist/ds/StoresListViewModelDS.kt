/*
 * Loads the store list and exposes it as Compose state, adding distances from the device location
 * where it can. requestStores starts one loading job at a time, fetches stores, converts them in
 * convertToPresentationModels and publishes the result to storeItems. A store is marked selected
 * when its id matches the storeId of the cached context snapshot.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.yandex.mapkit.geometry.Point
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.model.toStoreItem
import ru.sylavan.app.presentation.stores.model.toStoreItemWithCoordinates

class StoresListViewModelDS(
    private val storesInteractor: StoresInteractor,
    private val hapticInteractor: HapticInteractor,
    private val locationInteractor: LocationInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val contextRepository: CachedContextRepository
) : BaseComposeViewModelDS() {

    var isLocationPermissionAsked = false
    /**
     * Keeps the last loading job so that requestStores can refuse to start another while it is
     * still running.
     */
    private var storesJob: Job? = null
    /**
     * The error is full-screen only while no list has been published yet. Once storeItems is set,
     * even to an empty list, this lambda returns false.
     */
    override fun isFullscreenError(): () -> Boolean = { storeItems == null }

    /**
     * Null means no load has succeeded yet. Only this class can assign it.
     */
    var storeItems by mutableStateOf<ImmutableList<StoreItem>?>(null)
        private set

    /**
     * Throws when no location is available, and convertToPresentationModels catches that and falls
     * back. The result is sorted ascending by distanceToStoreMeters, so stores at 900 m and 300 m
     * come out as 300 then 900.
     */
    private suspend fun List<StoresListDomain>.convertWithLocation(): List<StoreItem> {
        val location = locationInteractor.getLocation()
            ?: throw Exception("StoresListViewModelDS location is empty")
        return map {
            val distance = locationInteractor.getDistanceMeters(
                Point(location.latitude, location.longitude),
                StoreCoordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            )
            val distanceString = locationInteractor.getDistanceString(distance)
            // The cached snapshot is read again for each store when deciding isSelected.
            it.toStoreItemWithCoordinates(
                distanceMeters = distance,
                distanceString = distanceString,
                isSelected = contextRepository.getCachedContextSnapshot()?.storeId == it.id
            )
        }.sortedBy { it.distanceToStoreMeters }
    }

    /**
     * Uses the same selection rule as the location path, but adds no distances and keeps the order
     * the stores were fetched in.
     */
    private fun List<StoresListDomain>.convertToStoreItems(): List<StoreItem> =
        map { it.toStoreItem(contextRepository.getCachedContextSnapshot()?.storeId == it.id) }

    internal suspend fun convertToPresentationModels(
        haveAccessToLocation: Boolean,
        list: List<StoresListDomain>
    ): List<StoreItem> = if (!haveAccessToLocation || !locationInteractor.isLocationEnable()) {
        list.convertToStoreItems()
    } else {
        // Falls back to the list without distances when the location can't be used
        try {
            list.convertWithLocation()
        } catch (e: Exception) {
            list.convertToStoreItems()
        }
    }

    /**
     * The base screen's refresh button always produces the list without distances, because it
     * passes false for location access.
     */
    override fun onRefreshClick() = onRefresh(false)

    /**
     * The haptic feedback plays even when a load is already running and the request that follows
     * is dropped.
     */
    fun onRefresh(haveAccessToLocation: Boolean) = with(hapticInteractor) {
        makeLoadingFeedback()
        requestStores(haveAccessToLocation)
    }

    fun requestStores(haveAccessToLocation: Boolean) {
        // An isCompleted value of false means a job is still active, so this request is dropped,
        // not queued. A null job lets the first request through.
        if (storesJob?.isCompleted == false) return

        // storeItems is assigned only after fetching and conversion both finish. If the fetch
        // throws, the assignment is skipped and the previous value stays.
        storesJob = launchLoadingErrorJob {
            val storesList = storesInteractor.fetchStoresForStoresList().run {
                convertToPresentationModels(
                    haveAccessToLocation = haveAccessToLocation,
                    list = this@run
                )
            }
            storeItems = storesList.toImmutableList()
        }
    }

    /**
     * Sends the event with the screen parameter fixed to the HYPERMARKETS screen name.
     */
    fun trackEvent(event: String) = analyticsInteractor.track(
        event,
        mapOf("screen" to EcomScreen.HYPERMARKETS.screenName)
    )
}
