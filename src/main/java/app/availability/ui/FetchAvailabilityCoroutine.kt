/*
 * Suspends while the interactor loads availability for the view model's product, then posts the
 * result, converted to an immutable list, to availabilities.
 */
package app.availability.ui

import kotlinx.collections.immutable.toImmutableList as toItemList
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityViewModelDS

internal suspend fun fetchAvailability(
    viewModel: AvailabilityViewModelDS
) {
    val availability = viewModel.interactor.getProductAvailability(viewModel.productId)
    viewModel.availabilities.postValue(availability.toItemList())
}
