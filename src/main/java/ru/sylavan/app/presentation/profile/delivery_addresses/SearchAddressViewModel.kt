/*
 * Turns typed text into address suggestions and a chosen suggestion into a resolved location,
 * exposing both through LiveData. Both requests share one job slot, so starting either cancels any
 * request still pending, including a query still waiting out its delay. processLocationSuggestion
 * copies a non-null resolved result into pickedAddress.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

/**
 * Loads suggestions for a typed query and resolves a chosen one; when userLocation is null,
 * PeldaLiaViewModel.RED_SQUARE_LOCATION is sent instead.
 */
class SearchAddressViewModel(
    private val userLocation: Point?,
    private val contextInteractor: ContextInteractor
) : BaseViewModel() {

    val suggestionsFetched = MutableLiveData<List<SuggestionData>>()

    var pickedAddress: MutableLiveData<SuggestionData> = MutableLiveData()

    var job: Job? = null

    private val _location = MutableLiveData<Event<SuggestionData?>>()
    val locationSuggestionEvent: LiveData<Event<SuggestionData?>> = _location

    /**
     * Cancelling first means only the latest query reaches suggestionsFetched; typing "Mos" then
     * "Mosc" within a second drops the first request before it is sent.
     */
    fun onQueryEntered(query: String) {
        job?.cancel()
        job = launchLoadingErrorJob {
            // Debounces typing before requesting suggestions
            delay(1000L)
            val result = contextInteractor.getAddressSuggestions(
                query,
                userLocation ?: PeldaLiaViewModel.RED_SQUARE_LOCATION
            )
            suggestionsFetched.value = result
        }
    }

    fun getLocationFromSuggestion(suggestionData: SuggestionData) {
        job?.cancel()
        job = launchLoadingErrorJob {
            // A null addressLine is sent as an empty string; only the first returned suggestion is
            // used, and an empty result posts an Event holding null.
            val suggestions = contextInteractor.getLocationFromSuggestion(suggestionData.addressLine?: "")
            _location.postValue(Event(suggestions.suggestions.firstOrNull()?.data))

        }
    }

     /**
      * Null is ignored, so pickedAddress keeps its previous value when a lookup found nothing.
      */
     fun processLocationSuggestion(data: SuggestionData?) {
       if (data != null) {
            pickedAddress.value = data
        }
    }
}
