/*
 * Backs an address-picking map screen. It turns typed queries, map taps, chosen suggestions and
 * the device position into address suggestions and a picked address, and publishes them through
 * LiveData. Query, tap and suggestion lookups share the single `job` field, and each one cancels
 * the previous job before starting, so only the latest lookup publishes. getUserPosition feeds a
 * found position into onAddressPicked and stores it as userLocation, which later queries pass to
 * getSuggestions. Permission state is mirrored into two opposite LiveData flags, while the denial
 * flag is persisted in SharedPreferences.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import location.LocationProvider
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.util.SingleLiveEvent

class PickAddressViewModel(
    private val contextInteractor: ContextInteractor,
    private val prefs: SharedPreferences,
    private val analyticsInteractor: AnalyticsInteractor,
    private val locationProvider: LocationProvider
) : BaseViewModel() {

    /**
     * Holds the lookup started last by getLocationFromSuggestion, onAddressPicked or
     * onQueryEntered; each cancels it first, so a slow earlier response cannot overwrite a newer
     * pick.
     */
    var job: Job? = null
    val addressFetched = MutableLiveData<SuggestionData>()
    val suggestionsFetched = MutableLiveData<List<SuggestionData?>?>()
    val mapPolygonsLiveData = MutableLiveData<List<List<List<Double>>>>()
    var pickedAddress = MutableLiveData<SuggestionData?>()
    var pikedAddressErrorEvent = SingleLiveEvent<Unit>()
    val onNavigateMeClicked = SingleLiveEvent<Unit>()
    val onPermissionsGranted = MutableLiveData<Boolean?>()
    val onPermissionsDenied = MutableLiveData<Boolean?>()
    /**
     * Each read and write goes straight to SharedPreferences, so the value outlives this
     * ViewModel; it reads false until first set, and apply() writes asynchronously.
     */
    var isPermissionDenied: Boolean
        get() = prefs.getBoolean(
            KEY_LOCATION_DENIED,
            false
        )
        set(value) {
            prefs.edit().putBoolean(KEY_LOCATION_DENIED, value).apply()
        }
    var userLocation: Point? = null


    /**
     * This method and onPermissionsDenied each set both flags, so observers see exactly one of
     * them true.
     */
    fun onPermissionsGranted() {
        onPermissionsGranted.value = true
        onPermissionsDenied.value = false
    }

    fun onPermissionsDenied() {
        onPermissionsDenied.value = true
        onPermissionsGranted.value = false
    }

    fun getMapPolygons() {
        launchLoadingErrorJob {
            mapPolygonsLiveData.postValue(contextInteractor.getMapPolygons())
        }
    }


    fun getLocationFromSuggestion(suggestionData: SuggestionData) {
        job?.cancel()
        job = launchLoadingErrorJob {
            // A null addressLine is sent as an empty string, and only the first result is used; no
            // result fires pikedAddressErrorEvent and leaves pickedAddress unchanged.
            val suggestion = contextInteractor
                .getLocationFromSuggestion(suggestionData.addressLine ?: "")
                .suggestions
                .firstOrNull()
            if (suggestion == null) {
                pikedAddressErrorEvent.call()
            } else {
                pickedAddress.postValue(suggestion.data)
            }
        }
    }

    fun onAddressPicked(latitude: Double, longitude: Double) {
        job?.cancel()
        job = launchLoadingErrorJob {
            // The interactor receives longitude first, then latitude, the reverse of this method's
            // parameters; both LiveData get the first result's data, or null when there is none.
            contextInteractor.getSuggestionsLocation(Pair(longitude, latitude))
                .let { responseWrapper ->
                    pickedAddress.value = responseWrapper
                        .suggestions
                        .firstOrNull()
                        ?.data
                    addressFetched.value = responseWrapper
                        .suggestions
                        .firstOrNull()
                        ?.data
                }
        }
    }

    fun onNavigateMeClicked() {
        onNavigateMeClicked.call()
    }

    fun onQueryEntered(query: String) {
        job?.cancel()
        job = launchLoadingErrorJob {
            // debounce: a newer query cancels this job during the wait
            delay(1_000)
            val (data, _) = contextInteractor.getSuggestions(
                query,
                userLocation ?: PeldaLiaViewModel.RED_SQUARE_LOCATION
            )
            // Suggestions tagged "entrance" are dropped from both the picked address and the list:
            // results [entrance A, street B] give pickedAddress "B" and a one-item list; null data
            // gives a null addressLine and a null list.
            val rawAddress = data
                ?.firstOrNull { !it.tags.contains("entrance") }
                ?.displayText
            pickedAddress.value = SuggestionData(addressLine = rawAddress)
            suggestionsFetched.value = data
                ?.filter { !it.tags.contains("entrance") }
                ?.map { suggestion ->
                    SuggestionData(
                        addressLine = suggestion.displayText
                    )
                }
        }
    }

    fun trackAddressEvent(event: String) {
        // Every event is sent with this same single screen parameter.
        val params = mapOf(
            "screen" to EcomScreen.PROFILE_NEW_ADDRESS_MAP.screenName
        )
        analyticsInteractor.track(event, params)
    }

    /**
     * Asks the device for its position; a known position is kept as userLocation and looked up
     * as if picked on the map, so addressFetched moves the pin there.
     */
    fun getUserPosition(fragmentManager: FragmentManager) {
        locationProvider.requestLocation(
            { location ->
                if (location != null) {
                    // Point is built latitude first, while onAddressPicked passes longitude first
                    // to the interactor.
                    userLocation = Point(location.latitude, location.longitude)
                    // A null location is ignored without any signal; only the failure callback
                    // reaches error.
                    onAddressPicked(location.latitude, location.longitude)
                }
            },
            { error.postValue(it) }
        )
    }

    companion object {

        /**
         * SharedPreferences key behind isPermissionDenied.
         */
        private const val KEY_LOCATION_DENIED = "location_denied"
    }
}
