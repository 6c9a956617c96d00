/*
 * Loads stores or pick-up points, orders them by distance and records a pick-up point choice.
 * fetchStoresWithLocationCheck decides between fetching and asking for location settings.
 * fetchStores picks the source from isForPvz, marks the preselected item, converts with the device
 * location or a fixed point, and posts to storeItems. onSelectPvz updates the shared
 * AppActivityViewModel and the server context before firing pvzHasBeenSelected.
 */
package ru.sylavan.app.presentation.auth.selectstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.toShortStoreItem
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.model.toStoreItemWithCoordinates
import ru.sylavan.app.util.SingleLiveEvent

class SelectStoreViewModel(
        private val appViewModel: AppActivityViewModel,
        isForResult: Boolean,
        private val selectedStoreId: String?,
        private val storesInteractor: StoresInteractor,
        private val locationInteractor: LocationInteractor,
        userInteractor: UserInteractor,
        private val analyticsInteractor: AnalyticsInteractor,
        authTokenInteractor: AuthTokenInteractor,
        private val contextRepository: CachedContextRepository
) : BaseViewModel() {
    /**
     * Always sorted nearest first, because both converters sort; only fetchStores writes it,
     * through postValue.
     */
    val storeItems = MutableLiveData<List<ShortStoreItem>>()
    val selectedStore = SingleLiveEvent<ShortStoreItem>()
    val redirectToSettingsEvent = MutableLiveData<Unit>()

    val cachedContextSnapshot: AppContext?
        get() = contextRepository.getCachedContextSnapshot()

    /**
     * A null or completed job lets a new run start; otherwise the request is ignored.
     */
    private var selectStoreJob: Job? = null
    private var fetchStoresJob: Job? = null

    private val _pvzHasBeenSelected = MutableLiveData<Event<Unit>>()
    val pvzHasBeenSelected: LiveData<Event<Unit>> = _pvzHasBeenSelected

    /**
     * Selects pick-up points instead of regular stores in fetchStores, so set it before fetching.
     */
    var isForPvz = false

    /**
     * Throws when no location is available, and fetchStores then falls back to
     * convertWithoutLocation; distances are measured from the device position.
     */
    private suspend fun convertWithLocation(list: List<ShortStoreItem>): List<ShortStoreItem> {
        val myLocation = locationInteractor.getLocation() ?: throw Exception("SelectStoreViewModel location is empty")
        return list.map {
            val location = Point(myLocation.latitude, myLocation.longitude)
            val distance = locationInteractor.getDistanceMeters(location, it.coordinates)
            it.toStoreItemWithCoordinates(
                    distance,
                    locationInteractor.getDistanceString(distance)
                )
        }.sortedBy { item -> item.distanceToStoreMeters }
    }

    private fun convertWithoutLocation(list: List<ShortStoreItem>) =
        list.map {
            // Without a user location, distances are measured from
            // PeldaLiaViewModel.RED_SQUARE_LOCATION, so ordering is still by distance, just
            // from that fixed point.
            val distance = locationInteractor.getDistanceMeters(PeldaLiaViewModel.RED_SQUARE_LOCATION, it.coordinates)
            it.toStoreItemWithCoordinates(
                distance,
                locationInteractor.getDistanceString(distance)
            )
        }.sortedBy { item -> item.distanceToStoreMeters }


    fun fetchStores(haveAccessToLocation: Boolean) {
        // A call made while a fetch is running is dropped, not queued, so its haveAccessToLocation
        // value is lost.
        if (fetchStoresJob == null || fetchStoresJob?.isCompleted == true) {
            fetchStoresJob = launchLoadingErrorJob {
                val stores = when {
                    isForPvz -> {
                        storesInteractor.fetchPickUpPoints().toDomainModel().stores
                    }
                    else -> storesInteractor.fetchStores().toDomainModel().stores
                }
                val shortStore = stores.map { it.toShortStoreItem() }
                // Marks exactly the item whose id, as a string, equals selectedStoreId: for "42",
                // the store with id 42 gets applied = true and all others get false; a null id
                // leaves the flags unchanged.
                selectedStoreId?.let { selectedStoreId ->
                    shortStore.forEach {
                        it.applied = it.id.toString() == selectedStoreId
                    }
                }

                val preparedData =
                        if (!haveAccessToLocation || !locationInteractor.isLocationEnable()) {
                            convertWithoutLocation(shortStore)
                        } else {
                            try {
                                convertWithLocation(shortStore)
                            } catch (e: Exception) {
                                println("AOWKOAWFKOAWFKOAWFKO e $e")
                                convertWithoutLocation(shortStore)
                            }

                        }
                storeItems.postValue(preparedData)
            }
        }
    }

    fun fetchStoresWithLocationCheck(haveAccessToLocation: Boolean) {
        if (fetchStoresJob == null || fetchStoresJob?.isCompleted == true) {
            // Without permission, the stores are fetched without location. With permission and
            // location services on, they are fetched with it. With permission but services off, a
            // settings request is posted and nothing is fetched.
            if (!haveAccessToLocation || locationInteractor.isLocationEnable()) {
                fetchStores(haveAccessToLocation)
            } else {
                redirectToSettingsEvent.postValue(Unit)
            }
        }
    }

    fun onSelectPvz(newPvz: ShortStoreItem) {
        if (selectStoreJob == null || selectStoreJob?.isCompleted == true) {
            selectStoreJob = launchLoadingErrorJob {
                // Set before the network call, so the shared selection changes even if postContext
                // fails.
                appViewModel.sharedSelectedPvz.value = newPvz
                val pickUpPointContext = storesInteractor.postContext(
                        null,
                        3,
                        null,
                        newPvz.id
                )
                // brataVex data is forwarded only on success and only when non-empty.
                if (pickUpPointContext.result) {
                    pickUpPointContext.brataVex?.takeIf { it.isNotEmpty() }?.let { appViewModel.brataVexData.postValue(it) }
                }
                // pvzHasBeenSelected fires only after both refresh calls return, and only if no
                // earlier step threw.
                appViewModel.fetchContext()
                appViewModel.onProductUpdate()
                _pvzHasBeenSelected.call()
            }
        }
    }

    fun trackChangeMethodBSEvent(event: String, screen: EcomScreen?) {
        // The bottomsheet property is always CHOICE_PURCHASE_ONLINE_TO_ONLINE; only screen varies.
        trackEvent(event, screenId = EcomScreen.CHOICE_PURCHASE_ONLINE_TO_ONLINE, screen)
    }

    fun trackEvent(event: String, screenId: EcomScreen? = null, screen: EcomScreen?) {
        // screen is sent as an empty string when null, and the bottomsheet key is left out when
        // screenId is null.
        val properties = mutableMapOf<String, String>()
        properties["screen"] = screen?.screenName ?: ""
        screenId?.let {
            properties["bottomsheet"] = it.screenName
        }
        analyticsInteractor.track(event, properties)
    }

    companion object
}
