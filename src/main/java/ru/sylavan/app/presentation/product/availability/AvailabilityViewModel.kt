/*
 * Loads a product's availability list through the catalog interactor and publishes it in
 * availabilitiesEvent, allowing only one load at a time.
 */
package ru.sylavan.app.presentation.product.availability

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.NewAvailability
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class AvailabilityViewModel(
    private val productId: String,
    private val catalogInteractor: CatalogInteractor
) : BaseViewModel() {

    private var loadJob: Job? = null

    val availabilitiesEvent = MutableLiveData<List<NewAvailability>>()

    fun fetchAvailability() {
        // A previous load is still running
        if (loadJob?.isCompleted == false) return
        loadJob = launchLoadingErrorJob {
            // postValue can be called from any thread.
            availabilitiesEvent.postValue(catalogInteractor.getProductAvailability(productId))
        }
    }
}
