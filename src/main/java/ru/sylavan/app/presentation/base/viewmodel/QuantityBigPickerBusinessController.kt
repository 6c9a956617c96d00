/*
 * Picker controller whose idle state is the bare quantity picker once the product has a positive
 * quantity, and an add-to-cart button otherwise. All other picker behaviour comes from
 * QuantityPickerBusinessController, to which it passes its dependencies unchanged.
 */
package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

abstract class QuantityBigPickerBusinessController<M: PickerUIModel>(
    hapticInteractor: HapticInteractor,
    catalogInteractor: CatalogInteractor,
    contextRepository: CachedContextRepository,
    ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
): QuantityPickerBusinessController<M>(
    hapticInteractor = hapticInteractor,
    catalogInteractor = catalogInteractor,
    contextRepository = contextRepository,
    ecomAnalyticsInteractor = ecomAnalyticsInteractor,
    oldEcomAnalyticsInteractor = oldEcomAnalyticsInteractor,
) {
    /**
     * A null quantity counts as 0.0, so null or 0.0 gives ADD_TO_CART_BUTTON, 0.5 gives
     * ONLY_PICKER, and a negative value also gives the button.
     */
    override fun getIdlePickerState(quantity: Double?) = if ((quantity ?: 0.0) > 0.0) {
        PickerState.ONLY_PICKER
    } else {
        PickerState.ADD_TO_CART_BUTTON
    }

    fun resetSavedProduct() {
        savedProduct = null
    }
}
