/*
 * Backs a map screen where the user picks a delivery address. A map tap or a chosen suggestion
 * goes through onAddressPicked or takeAddressResult into pickedAddress, and its coordinates are
 * re-emitted as a one-shot event that recentres the map. moveToInitialPoint seeds the start
 * position and loads the delivery polygons. The shared job field keeps only the newest address
 * lookup alive. onBtnNextClick turns the picked suggestion into an Address and navigates on.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import app.pickaddress.support.GetMapPolygonsCoroutine
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.domain.model.context.addressWithoutCountry
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel

class PickAddressViewModelDS internal constructor(
    private val isForResult: Boolean,
    private val initialAddress: Address?,
    internal val contextInteractor: ContextInteractor,
    private val prefs: SharedPreferences,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    var userLocation: Point? = null
    /**
     * Shared by moveToInitialPoint and onAddressPicked; each new lookup cancels the previous one,
     * so a slow, stale response cannot overwrite pickedAddress.
     */
    var job: Job? = null

    val pickedAddress = MutableLiveData<SuggestionData?>()

    private val pickedCoordinatesMutable = OneShotMutableEventState<Point>()
    val pickedCoordinatesEvent: OneShotEventState<Point> = pickedCoordinatesMutable

    // region COMPOSE STATES
    private val deliveryPolygonsState = mutableStateOf<kotlinx.collections.immutable.ImmutableList<kotlinx.collections.immutable.ImmutableList<ImmutablePoint>>>(kotlinx.collections.immutable.persistentListOf())
    /**
     * Held in Compose state so composables reading it recompose on change; the internal setter
     * keeps writes inside this module.
     */
    var deliveryPolygons: kotlinx.collections.immutable.ImmutableList<kotlinx.collections.immutable.ImmutableList<ImmutablePoint>>
        get() = deliveryPolygonsState.value
        internal set(polygons) {
            deliveryPolygonsState.value = polygons
        }

    /**
     * Starts as NONE; onBtnNextClick sets it to NOT_VALID_ADDRESS, and removeError,
     * onAddressPicked or a valid Next click reset it.
     */
    private val addressErrorState =
        mutableStateOf<ContextAddressesViewModel.AddressError?>(ContextAddressesViewModel.AddressError.NONE)

    val addressError: ContextAddressesViewModel.AddressError?
        get() = addressErrorState.value

    // endregion

    // region EVENTS
    private val permissionsGrantedMutable = OneShotMutableEventState<Unit>()
    val onPermissionsGranted: OneShotEventState<Unit> = permissionsGrantedMutable

    val onPermissionsDenied = MutableLiveData<Boolean>()

    companion object {
        val basePoint = Point(55.75142215688679, 37.61886276721384)
    }

    /**
     * Records the denial both in LiveData for the current screen and in preferences, so
     * isPermissionDenied still reports it later.
     */
    fun onPermissionsDenied() {
        onPermissionsDenied.value = true
        setPermissionDenied(true)
    }

    fun onPermissionsGranted() {
        permissionsGrantedMutable.call()
        onPermissionsDenied.value = false
    }

    private val locationSignalMutable = OneShotMutableEventState<Unit>()
    val locationSignal: OneShotEventState<Unit> = locationSignalMutable
    // endregion

    // region METHODS
    private fun postPointFromSuggestion(suggestion: SuggestionData?) {
        // Emits only when both coordinates are present; a suggestion with either one null is
        // ignored.
        if (suggestion?.latitude != null && suggestion.longitude != null) {
            pickedCoordinatesMutable.postValue(Point(suggestion.latitude!!, suggestion.longitude!!))
        }
    }

    /**
     * Chooses the start position in priority order: a pickedAddress that has coordinates, then
     * initialAddress coordinates when both are above zero, then a text lookup of
     * initialAddress.fullAddress, and otherwise basePoint plus a locationSignal. For example, an
     * initialAddress at (0.0, 0.0) takes the text-lookup branch.
     */
    fun moveToInitialPoint() {
        val currentData = pickedAddress.value
        if (currentData?.latitude != null && currentData.longitude != null) {
            postPointFromSuggestion(currentData)
        } else if (initialAddress != null) {
            if (initialAddress.latitude > 0 && initialAddress.longitude > 0) {
                onAddressPicked(initialAddress.latitude, initialAddress.longitude)
            } else {
                val fullAddress = initialAddress.fullAddress
                job?.cancel()
                job = launchLoadingErrorJob {
                    contextInteractor.getLocationFromSuggestion(fullAddress).suggestions.firstOrNull()?.data?.let {
                        takeAddressResult(it)
                    }
                }
            }
        } else {
            onAddressPicked(PickAddressViewModelDS.basePoint.latitude, PickAddressViewModelDS.basePoint.longitude)
            locationSignalMutable.call()
        }
        // Polygons load in every branch, in a job kept apart from the shared address job, so
        // address lookups do not cancel it.
        launchLoadingErrorJob {
            GetMapPolygonsCoroutine(this@PickAddressViewModelDS)()
        }
    }

    fun onAddressPicked(latitude: Double, longitude: Double) {
        addressErrorState.value = ContextAddressesViewModel.AddressError.NONE
        job?.cancel()
        // pickedAddress is overwritten even when no suggestion comes back, so a failed match
        // clears the previous pick.
        job = launchLoadingErrorJob {
            // the lookup takes the pair as (longitude, latitude)
            val data = contextInteractor.getSuggestionsLocation(Pair(longitude, latitude))
                .suggestions.firstOrNull()?.data
            pickedAddress.value = data
            postPointFromSuggestion(data)
        }
    }

    fun setPermissionDenied(isDenied: Boolean) {
        prefs.edit().putBoolean("location_denied", isDenied).apply()
    }

    /**
     * Defaults to false when nothing was stored yet.
     */
    fun isPermissionDenied(): Boolean = prefs.getBoolean("location_denied", false)

    fun takeAddressResult(addressResult: SuggestionData) {
        pickedAddress.value = addressResult
        postPointFromSuggestion(addressResult)
    }

    fun onBtnNextClick() {
        val cachedAddress = pickedAddress.value
        // Next is accepted only for a suggestion that passes isAddressHasHome; otherwise the error
        // state is shown and nothing navigates.
        if (cachedAddress != null && cachedAddress.isAddressHasHome()) {
            addressErrorState.value = ContextAddressesViewModel.AddressError.NONE
            // Builds the Address from the suggestion; null fields become empty strings, the fixed
            // default country or 0.0 coordinates.
            pickedAddress.value?.let { data ->
                val formattedAddress = Address(
                    data.addressWithoutCountry() ?: "",
                    data.country ?: "Россия",
                    data.city ?: "",
                    data.street ?: "",
                    data.house ?: "",
                    latitude = data.latitude ?: 0.0,
                    longitude = data.longitude ?: 0.0,
                )
                if (isForResult) {
                    // True when there is no initialAddress or either coordinate changed, and
                    // passed on as isResultReady. For example, an initial (55.1, 37.2) and a
                    // picked (55.1, 37.2) give false.
                    val isNecessoryToReturnResult = initialAddress?.latitude
                        ?.let { lat -> formattedAddress.latitude != lat || formattedAddress.longitude != initialAddress.longitude }
                        ?: true
                    // Keeps the edited address's id, or uses an empty id when there was none.
                    val resultAddress = formattedAddress.copy(id = initialAddress?.id ?: "")
                    navigateTo(PickAddressNavigation.ToAddAddressResult(resultAddress, isNecessoryToReturnResult))
                } else {
                    navigateTo(PickAddressNavigation.ToAddAddress(formattedAddress))
                    trackAddressEvent("profile_adress_next")
                }
            }
        } else {
            addressErrorState.value = ContextAddressesViewModel.AddressError.NOT_VALID_ADDRESS
        }
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
    }

    fun removeError() {
        addressErrorState.value = ContextAddressesViewModel.AddressError.NONE
    }

    // Для аналитики
    fun trackAddressEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.PROFILE_NEW_ADDRESS_MAP.screenName))
    }
    // endregion
}
