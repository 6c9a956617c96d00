/*
 * Supports an address-entry screen: it turns typed text into a suggestion list, expands a chosen
 * suggestion into AddressDetails with coordinates, and prices delivery for a map point. Each
 * request runs inside launchLoadingErrorJob from BaseViewModel, and results reach observers
 * through postValue on LiveData. Suggestion and price requests keep their Job, so a newer call
 * cancels the older one. getFullSuggestion keeps no Job, so several lookups can overlap and post
 * in any order.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.Suggestion
import ru.sylavan.app.domain.model.context.addressWithoutCountry
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class ContextAddressesViewModel(
    private val contextInteractor: ContextInteractor,
    private val storesInteractor: StoresInteractor
) : BaseViewModel() {

    /**
     * Holds the pending suggestion request so that each new non-empty query cancels it, and only
     * the last query typed within the 500 ms window reaches the interactor.
     */
    private var suggestionsJob: Job? = null
    private var deliveryPriceJob: Job? = null
    var address: Address? = null

    val suggestionsLiveData = MutableLiveData<List<Suggestion>?>()
    val addressDetailsLiveData = MutableLiveData<AddressDetails>()
    val addressError = MutableLiveData(AddressError.NONE)
    val deliveryCost = MutableLiveData<Double>()
    val addressDetailsFromSuggestionLiveData = SingleLiveEvent<AddressDetails?>()
    var showSuggestionsRecycler = MutableLiveData<Boolean>()

    fun getDeliveryPrice(point: Point) {
        // A request that has not finished yet is cancelled so only the latest point is priced
        deliveryPriceJob?.cancel()
        // The job is kept so that a later call can cancel it before starting a new request.
        deliveryPriceJob = launchLoadingErrorJob {
            storesInteractor.getDeliveryPrice(point).also {
                deliveryCost.postValue(it)
            }
        }
    }

    fun getFullSuggestion(
        suggestion: Suggestion,
        flat: String = "",
        floor: String = "",
        entrance: String = "",
        intercom: String = "",
        comment: String = ""
    ) {
        launchLoadingErrorJob {
            val text = suggestion.value
            // A suggestion whose value is null posts nothing and raises no error.
            text?.let {
                val locationFromSuggestion = contextInteractor.getLocationFromSuggestion(text)
                // Only the first match of the lookup is used, and an empty result posts nothing.
                // Missing coordinates fall back to 0.0 and a missing city to an empty string. The
                // flat, floor, entrance, intercom and comment arguments are copied through
                // unchanged.
                locationFromSuggestion.suggestions.firstOrNull()?.let {
                    addressDetailsFromSuggestionLiveData.postValue(
                        AddressDetails(
                            apartment = flat,
                            floor = floor,
                            porch = entrance,
                            intercom = intercom,
                            fullAddress = it.data?.addressWithoutCountry(),
                            commentToCourier = comment,
                            latitude = it.data?.latitude ?: 0.0,
                            longitude = it.data?.longitude ?: 0.0,
                            street = it.data?.street,
                            house = it.data?.house,
                            location = it.data?.city ?: ""
                        )
                    )
                }
            }
        }
    }

    fun getSuggestions(
        query: String,
        location: Point
    ) {
        // An empty query returns early without cancelling suggestionsJob, so a request still
        // pending for earlier text can post its list.
        if (query.isNotEmpty()) {
            suggestionsJob?.cancel()
            suggestionsJob = launchLoadingErrorJob {
                // Debounce typing before querying suggestions
                delay(500L)

                // A null first component posts null to suggestionsLiveData. Otherwise, results
                // tagged "entrance" are dropped, so a result tagged ["house"] is kept and one
                // tagged ["house", "entrance"] is removed.
                val suggestions = contextInteractor.getSuggestions(
                    query,
                    location
                ).first?.filterNot {
                    it.tags.contains("entrance")
                }?.map { Suggestion(it.displayText) }

                suggestionsLiveData.postValue(suggestions)
            }
        }
    }

    enum class AddressError {
        OUT_OF_DELIVERY, RESTRICT_ADDRESS, NOT_VALID_ADDRESS, NONE, NONE_CHECK
    }

    companion object {
        /**
         * Holds the same text as the tag literal that getSuggestions filters on.
         */
        const val ENTRANCE = "entrance"
    }
}
