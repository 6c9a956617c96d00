/*
 * Redraws the screen when the receiving method changes: it clears all items, shows the UI for the
 * new method, then updates the address pins.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class PeldaLiaFragmentSetupObservers9(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<SelectedReceivingMethod, Unit> {
    override fun invoke(method: SelectedReceivingMethod) {
        with(fragment) {
            uncheckAllItems()
            when (method) {
                // Delivery and pick-up both pass true here, unlike the store observers, which pass
                // false for delivery.
                SelectedReceivingMethod.DELIVERY -> showDeliveryUi(true)
                SelectedReceivingMethod.PICK_UP -> showPickUpUi(true)
                SelectedReceivingMethod.HYPERMARKET -> showHypermarket()
                else -> {
                }
            }
            // Passes true only for DELIVERY and false for every other value, including values the
            // when above ignores.
            updateAddressPinsVisibility(method == SelectedReceivingMethod.DELIVERY)
        }
    }
}
