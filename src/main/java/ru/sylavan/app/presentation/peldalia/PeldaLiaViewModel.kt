package ru.sylavan.app.presentation.peldalia

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.domain.model.context.Stores
import ru.sylavan.app.domain.model.context.Suggestions
import ru.sylavan.app.domain.model.context.addressWithoutCountry
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Shared state of the purchase method screen (hypermarket, delivery or pick-up point): the chosen
 * method, address, stores and map data. Constructed by PeldaLiaViewModelFactory; the argument
 * order is fixed there.
 */
class PeldaLiaViewModel(
    private val appNavigator: AppNavigator,
    private val userInteractor: UserInteractor,
    val contextInteractor: ContextInteractor,
    private val storesInteractor: StoresInteractor,
    private val appViewModel: AppActivityViewModel,
    private val addressInteractor: AddressInteractor,
    private val sharedPreferences: SharedPreferences,
    private val analyticsInteractor: AnalyticsInteractor,
    private val locationInteractor: LocationInteractor,
    private val moshi: Moshi,
    private val bottomNavViewModel: BottomNavViewModel,
    private val contextRepository: CachedContextRepository,
) : BaseViewModel() {

    companion object {
        // Default map point when the user's location is unknown.
        val RED_SQUARE_LOCATION = Point(55.753930, 37.620795)
    }

    val selectedItemType = MutableLiveData<SelectedReceivingMethod?>()
    val lastSelectedItemType = MutableLiveData<SelectedReceivingMethod?>()
    val addressDetailsLiveData = MutableLiveData<AddressDetails?>()
    val previousAddressDetailsLiveData = MutableLiveData<AddressDetails?>()
    val lkContextLiveData = MutableLiveData<LkContextWithDeliveryPrice?>()
    val selectContextResponse = MutableLiveData<SelectedPurchaseMethodeAndNavigation?>()
    val suggestionsLiveData = MutableLiveData<Suggestions?>()
    val suggestionsByQueryLiveData = MutableLiveData<Suggestions?>()
    val mapPolygonsLiveData = MutableLiveData<List<List<List<Double>>>>()
    val hypermarketsPoints = MutableLiveData<Stores>()
    val pvzPoints = MutableLiveData<Stores>()
    val selectedHypermarket = MutableLiveData<Store?>()
    val selectedPvz = MutableLiveData<Store?>()
    val hypermarketError = MutableLiveData<Boolean>()
    val pickUpPointError = MutableLiveData<Boolean>()
    val deliveryError = MutableLiveData<String>()
    val isOutsideOfDelivery = MutableLiveData<Boolean>()
    val onPermissionsGranted = MutableLiveData<Boolean>()
    val onPermissionsDenied = MutableLiveData<Boolean>()
    val outsideOfDeliveryEvent = SingleLiveEvent<Void>()
    val purchaseMethodSolutionRefreshEvent = SingleLiveEvent<Void>()
    val moveCamera = SingleLiveEvent<Void>()
    val cancelSelectOfflineMethod = SingleLiveEvent<Void>()
    val onNavigateMeClicked = SingleLiveEvent<Void>()
    val showWarningEvent = SingleLiveEvent<ChangingContext>()
    val selectedPinAddressAndDeliveryPrice = MutableLiveData<Event<Unit>>()
    val finishEvent = SingleLiveEvent<Void>()
    private val pinDataLoading = MutableLiveData<Boolean>()

    // Map objects drawn for each store, so a tap can be resolved back to its store.
    val hypermarkets: MutableMap<PlacemarkMapObject, Store> = mutableMapOf()
    val pvz: MutableMap<PlacemarkMapObject, Store> = mutableMapOf()

    var userLocation: Point? = null
    var requestCameraPosition: Point? = null
        set(value) {
            field = value
            moveCamera.call()
        }
    var savedAddressDetails: AddressDetails? = null
    var firstAddressDetails: AddressDetails? = null
    var purchaseMethodSolution: String? = null
    var restrictAddressString: String = ""
    var deliveryErrorString: String = ""
    var bigZoom = false
    var zoomMap = false
    var dontSetAddress = false
    var redSquareError = false
    var skipStore = false
    var skipSelection = false
    var receivingMethodSelected = false
    var contextIsSelected = false
    var isLocationDenied = false
    var completeListenerSet = false
    var waitForDeliveryPrice = false

    val isLocationEnabled: Boolean
        get() = locationInteractor.isLocationEnable()

    val cachedContextSnapshot: AppContext?
        get() = contextRepository.getCachedContextSnapshot()

    fun isPinDataLoading(): LiveData<Boolean> = pinDataLoading

    /**
     * Loads the saved context, stores, pick-up points and delivery zones for the given method.
     * With closeFragment the context has already been applied and the screen only closes.
     */
    fun start(method: SelectedReceivingMethod, closeFragment: Boolean = false) {
        if (closeFragment) {
            finishEvent.call()
            return
        }
        if (selectedItemType.value == null) selectedItemType.value = method
        lastSelectedItemType.value = method
        receivingMethodSelected = contextInteractor.isContextPurchaseMethodSaved()
        launchLoadingErrorJob(loadingBlock = pinDataLoading) {
            val lkContext = contextInteractor.updateAddressesWithEmptyCoordinates(contextInteractor.getLKContext())
            lkContextLiveData.postValue(
                LkContextWithDeliveryPrice(lkContext, lkContext.deliveryCost?.toDouble()?.div(100))
            )
            mapPolygonsLiveData.postValue(contextInteractor.getMapPolygons())
            getStores(true)
        }
    }

    suspend fun getStores(withPickUpPoints: Boolean) {
        hypermarketsPoints.postValue(contextInteractor.getStores())
        if (withPickUpPoints) pvzPoints.postValue(contextInteractor.getPickUpPoints())
    }

    /**
     * Looks up the address at the given point (longitude to latitude) and publishes it; the
     * camera follows it.
     */
    fun getSuggestions(location: Pair<Double, Double>) {
        launchLoadingErrorJob(loadingBlock = pinDataLoading) {
            val suggestions = contextInteractor.getSuggestionsLocation(location)
            suggestions.suggestions.firstOrNull()?.let {
                val details = AddressDetails(
                    apartment = "",
                    floor = "",
                    porch = "",
                    intercom = "",
                    fullAddress = it.data?.addressWithoutCountry() ?: it.value,
                    latitude = it.data?.latitude ?: location.second,
                    longitude = it.data?.longitude ?: location.first,
                    street = it.data?.street,
                    house = it.data?.house,
                    location = it.data?.city.orEmpty(),
                )
                addressDetailsLiveData.postValue(details)
            }
        }
    }

    fun getSuggestionsByQuery(query: String) {
        launchLoadingErrorJob {
            contextInteractor.getLocationFromSuggestion(query).suggestions.firstOrNull()?.let {
                suggestionsByQueryLiveData.postValue(Suggestions(listOf(it)))
            }
        }
    }

    /**
     * Asks the delivery price for the address point. A failure goes to error when
     * useErrorLiveData is set; otherwise the address counts as outside the delivery zone.
     */
    fun getDeliveryPrice(details: AddressDetails, useErrorLiveData: Boolean, publish: Boolean = true) {
        waitForDeliveryPrice = true
        launchLoadingErrorJob(
            exceptionBlock = { throwable ->
                waitForDeliveryPrice = false
                if (!useErrorLiveData) outsideOfDeliveryEvent.postCall()
                !useErrorLiveData && throwable !is kotlinx.coroutines.CancellationException
            },
            loadingBlock = pinDataLoading,
        ) {
            val price = storesInteractor.getDeliveryPrice(Point(details.latitude, details.longitude))
            details.deliveryPrice = price
            details.outOfDelivery = false
            waitForDeliveryPrice = false
            isOutsideOfDelivery.postValue(false)
            if (publish) addressDetailsLiveData.postValue(details)
        }
    }

    fun savedAddressSelected(address: Address, deliveryPrice: Double? = null) {
        bigZoom = true
        requestCameraPosition = Point(address.latitude, address.longitude)
        addressDetailsLiveData.value = address.toAddressDetails(deliveryPrice)
    }

    fun updateSelectedAddressData(address: Address) {
        requestCameraPosition = Point(address.latitude, address.longitude)
        addressDetailsLiveData.value = address.toAddressDetails()
    }

    /**
     * Applies the chosen method as the user's context. With hasNetworkConnection the choice is
     * final and the screen goes on to the main flow; otherwise only the screen state is refreshed.
     */
    fun onContinueClicked(hasNetworkConnection: Boolean) {
        val method = selectedItemType.value ?: return
        val address = if (method == SelectedReceivingMethod.DELIVERY) addressDetailsLiveData.value else null
        if (method == SelectedReceivingMethod.DELIVERY && address == null) {
            deliveryError.value = restrictAddressString
            return
        }
        val store = selectedHypermarket.value
        val pickUpPoint = selectedPvz.value
        if (method == SelectedReceivingMethod.HYPERMARKET && store == null) {
            hypermarketError.value = true
            return
        }
        if (method == SelectedReceivingMethod.PICK_UP && pickUpPoint == null) {
            pickUpPointError.value = true
            return
        }
        launchLoadingErrorJob {
            val response = storesInteractor.postContext(
                storeId = if (method == SelectedReceivingMethod.HYPERMARKET) store?.id else null,
                purchaseMethod = method.code,
                addressDetails = address,
                pvzId = if (method == SelectedReceivingMethod.PICK_UP) pickUpPoint?.id else null,
                purchaseMethodSolution = purchaseMethodSolution,
            )
            if (response.result) {
                response.brataVex?.takeIf { it.isNotEmpty() }?.let { appViewModel.brataVexData.postValue(it) }
                val previous = lastSelectedItemType.value
                lastSelectedItemType.postValue(method)
                contextIsSelected = true
                receivingMethodSelected = true
                changingContext(previous, method)?.let { showWarningEvent.postValue(it) }
            }
            selectContextResponse.postValue(
                SelectedPurchaseMethodeAndNavigation(
                    response,
                    address,
                    navigateToMain = hasNetworkConnection,
                    closeFragment = false,
                )
            )
        }
    }

    private fun changingContext(from: SelectedReceivingMethod?, to: SelectedReceivingMethod): ChangingContext? =
        when {
            from == null || from == to -> null
            from == SelectedReceivingMethod.HYPERMARKET -> ChangingContext.FROM_OFFLINE_TO_ONLINE
            to == SelectedReceivingMethod.HYPERMARKET -> ChangingContext.FROM_ONLINE_TO_OFFLINE
            to == SelectedReceivingMethod.DELIVERY -> ChangingContext.FROM_PICK_UP_TO_DELIVERY
            else -> ChangingContext.FROM_DELIVERY_TO_PICK_UP
        }

    fun navigateToMain(openFromCheckout: Boolean) {
        launchLoadingErrorJob {
            appViewModel.fetchContext()
            if (openFromCheckout) {
                appNavigator.backFromPeldaLiaToOrder()
            } else {
                finishEvent.call()
            }
        }
    }

    fun rollbackChanges() {
        addressDetailsLiveData.value = previousAddressDetailsLiveData.value ?: addressDetailsLiveData.value
        cancelSelectOfflineMethod.call()
    }

    fun trackPeldaLiaEvent(eventName: String, ecomScreen: EcomScreen?) {
        analyticsInteractor.track(eventName, mapOf("screen" to (ecomScreen?.screenName ?: "")))
    }

    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        analyticsInteractor.track(
            event,
            mapOf(
                "bottomsheet" to bottomSheetName,
                "screen" to EcomScreen.CHOICE_PURCHASE.screenName,
            ),
        )
    }
}
