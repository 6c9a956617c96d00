/*
 * Picker controller whose idle state is an icon: a quantity-in-cart icon for a positive quantity,
 * an add-to-cart icon otherwise. The remaining picker behaviour comes from
 * QuantityPickerBusinessController, which receives the dependencies unchanged.
 */
package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

abstract class QuantityInBasketPickerController<M: PickerUIModel>(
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
     * Null counts as 0.0, so null or 0.0 gives ADD_TO_CART_ICON, 2.0 gives QUANTITY_IN_CART_ICON,
     * and a negative value also gives ADD_TO_CART_ICON.
     */
    override fun getIdlePickerState(quantity: Double?) = if ((quantity ?: 0.0) > 0.0) {
        PickerState.QUANTITY_IN_CART_ICON
    } else {
        PickerState.ADD_TO_CART_ICON
    }

    fun resetSavedProduct() {
        savedProduct = null
    }
}
