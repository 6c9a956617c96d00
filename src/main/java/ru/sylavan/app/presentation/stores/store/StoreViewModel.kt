/*
 * Loads one store's details for the store screen and posts them as LiveData, together with a
 * derived schedule item. It also switches the favourite store and sends analytics events. Failures
 * of both jobs go through errorHandler, which separates auth failures, shown through the one-shot
 * error event, from network and other failures, shown as a fullscreen error. The tenant and
 * service tap trackers read the store id from the last loaded pair, so they depend on requestStore
 * having succeeded.
 */
package ru.sylavan.app.presentation.stores.store

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.util.SingleLiveEvent

class StoreViewModel(
    private val storeId: String,
    private val storesInteractor: StoresInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Besides feeding the screen, this pair is where the tap trackers read the store id.
     */
    val storeWithStatusEvent = MutableLiveData<Pair<StoreDetailedDomain, ScheduleItem>>()

    /**
     * Holds whatever the interactor reports as the favourite store id after each toggle, which may
     * be null.
     */
    val favoriteStoreIdEvent = MutableLiveData<Int?>()
    /**
     * Null means no fullscreen error; each load posts null first, so a retry clears the previous
     * error.
     */
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()
    private val errorEvent = SingleLiveEvent<Throwable>()

    var scheduleDescription: String? = null

    override val error: SingleLiveEvent<Throwable> = errorEvent

    /**
     * Picks exactly one target per failure: auth failures go to errorEvent, lost internet to
     * NETWORK_ERROR and anything else to UNEXPECTED_ERROR. It returns true in every case.
     */
    private val errorHandler: (Throwable) -> Boolean = { error ->
        when {
            error.isAuthFail() -> errorEvent.postValue(error)
            error.isLostInternet() -> fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            else -> fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
        }
        true
    }

    private var storeJob: Job? = null



    fun requestStore() {
        // A null or completed job lets a new load start, while a running one makes the call a
        // no-op, so repeated taps do not overlap loads.
        if (storeJob?.isCompleted == false) return
        storeJob = launchLoadingErrorJob(errorHandler) {
            fullscreenErrorEvent.postValue(null)
            // A blank id becomes 0; a non-numeric id makes toInt throw NumberFormatException
            // inside the job.
            val id = storeId.takeIf { it.isNotBlank() }?.toInt() ?: 0
            val store = storesInteractor.fetchDetailedStore(id)
            val storeStatus = StoreStatusDomain(
                store.scheduleStatus,
                store.changeStatus,
                store.statusType
            )
            // The flag is true only when both statuses are null or empty: null and "" gives true,
            // but "" with a non-empty change status gives false.
            val scheduleItem = ScheduleItem(
                storeStatus,
                store.scheduleStatus.isNullOrEmpty() && store.changeStatus.isNullOrEmpty()
            )
            scheduleDescription = store.description
            storeWithStatusEvent.postValue(store to scheduleItem)
        }
    }

    fun trackEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.HYPERMARKET_INFO.screenName))
    }

    fun trackBuildRouteClick() = analyticsInteractor.track("Store_Navigation")

    fun trackMapClick() = analyticsInteractor.track("Store_Map_Open")

    fun trackShowAllTenantsClick() = analyticsInteractor.track("Tenants_Open")

    fun trackScheduleOpen() = analyticsInteractor.track("Schedule_Open")

    fun trackServiceClick(serviceId: Int) {
        // Before a store has loaded, the pair is null and "0" is sent.
        val storeId = storeWithStatusEvent.value?.first?.id?.toString() ?: "0"
        analyticsInteractor.track(
            "Store_Service_Tap", mapOf(
                "serviceId" to serviceId.toString(),
                "storeId" to storeId
            )
        )
    }

    fun trackTenantClick(tenantId: Int) {
        val storeId = storeWithStatusEvent.value?.first?.id?.toString() ?: "0"
        analyticsInteractor.track(
            "Store_Tenant_Tap", mapOf(
                "tenantId" to tenantId.toString(),
                "storeId" to storeId
            )
        )
    }


    /**
     * Toggles this store as the favourite one (written from the screen's favourite button, which
     * passes the state shown): a favourite store is cleared, any other becomes the favourite.
     */
    fun updateIsFavoriteStore(isFavorite: Boolean) {
        // The favourite id is read back from the interactor after the change, rather than derived
        // from isFavorite, so the posted value is what was actually stored.
        launchLoadingErrorJob(errorHandler) {
            val id = storeId.takeIf { it.isNotBlank() }?.toInt() ?: 0
            if (isFavorite) storesInteractor.clearFavoriteStore() else storesInteractor.selectStore(storesInteractor.fetchStore(id))
            favoriteStoreIdEvent.postValue(storesInteractor.getFavoriteStoreId())
        }
    }
}
