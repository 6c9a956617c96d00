/*
 * Loads a product's availability list once on creation and again on each refresh request, and
 * publishes it as LiveData for the bottom sheet to observe.
 */
package ru.sylavan.app.presentation.product.availability.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.NewAvailability

class AvailabilityViewModelDS(
  private val productId: String,
  private val catalogInteractor: CatalogInteractor
) : BaseComposeViewModelDS() {

  private val _availabilities = MutableLiveData<ImmutableList<NewAvailability>>()
  val availabilities: LiveData<ImmutableList<NewAvailability>> = _availabilities

  private var loadJob: Job? = null

  init {
    loadAvailabilities()
  }

  /**
   * Reports a fullscreen error state while no list has arrived or the loaded list is empty.
   */
  override fun isFullscreenError(): () -> Boolean =
    { availabilities.value.isNullOrEmpty() }



  public override fun onRefreshClick() {
    loadAvailabilities()
  }



  private fun loadAvailabilities() {
    // a load that has not finished yet is not started again
    if (loadJob?.isCompleted == false) return
    // With no previous job the guard sees null, not false, so the first call always gets here.
    loadJob = launchLoadingErrorJob {
      _availabilities.value = catalogInteractor.getProductAvailability(productId).toImmutableList()
    }
  }
}
