/*
 * Mirrors the hypermarket store observer, but writes the store's name and schedule into the PVZ
 * toolbar before redrawing the UI for the current receiving method.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class PeldaLiaFragmentSetupObservers24(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<Store, Unit> {
    override fun invoke(store: Store) {
        // A store with dontChange set is skipped entirely, leaving the toolbar and the items
        // untouched.
        if (!store.dontChange) {
            with(fragment) {
                binding.selectedPvzLayout.apply {
                    toolbarTitle.text = store.name
                    toolbarSubtitle.text = store.schedule
                }
                uncheckAllItems()
                when (viewModel.selectedItemType.value) {
                    // Pick-up passes true here, while the hypermarket observer passes false for
                    // the same case; an unset method redraws nothing after the clear.
                    SelectedReceivingMethod.PICK_UP -> showPickUpUi(true)
                    SelectedReceivingMethod.DELIVERY -> showDeliveryUi(false)
                    SelectedReceivingMethod.HYPERMARKET -> showHypermarket()
                    else -> {
                    }
                }
            }
        }
    }
}
