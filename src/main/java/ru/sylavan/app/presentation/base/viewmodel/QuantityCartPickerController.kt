/*
 * Picker controller whose idle state never depends on quantity. It forwards its dependencies
 * unchanged to QuantityPickerBusinessController, which supplies the rest of the picker behaviour.
 * Unlike the big and in-basket controllers it offers no way to reset savedProduct.
 */
package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

abstract class QuantityCartPickerController<M: PickerUIModel> (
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
     * Null, zero and positive quantities all map to ONLY_PICKER, so no add-to-cart state appears
     * at idle.
     */
    override fun getIdlePickerState(quantity: Double?) = PickerState.ONLY_PICKER
}
