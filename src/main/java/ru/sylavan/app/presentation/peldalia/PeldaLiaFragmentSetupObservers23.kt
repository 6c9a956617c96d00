/*
 * Reacts to a newly delivered store by writing its name and schedule into the hypermarket toolbar
 * and redrawing the UI for the current receiving method.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class PeldaLiaFragmentSetupObservers23(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<Store, Unit> {
    override fun invoke(store: Store) {
        // Stores flagged dontChange, as the store-selection handlers set them, are ignored,
        // leaving the toolbar and UI as they are.
        if (!store.dontChange) {
            with(fragment) {
                binding.selectedHypermarketLayout.toolbarTitle.text = store.name
                binding.selectedHypermarketLayout.toolbarSubtitle.text = store.schedule
                // Every item is cleared before the matching show call runs; an unset or other
                // method leaves everything cleared.
                uncheckAllItems()
                when (viewModel.selectedItemType.value) {
                    SelectedReceivingMethod.PICK_UP -> fragment.showPickUpUi(false)
                    SelectedReceivingMethod.DELIVERY -> fragment.showDeliveryUi(false)
                    SelectedReceivingMethod.HYPERMARKET -> showHypermarket()
                    else -> {
                    }
                }
            }
        }
    }
}
