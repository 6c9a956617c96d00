/*
 * Ignores the picker model and the flag it receives; CartScreenContent passes it as
 * onGroupProductChanged.
 */
package app.cart.screen

import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

object PickerUiNoOp : (PickerUIModel, Boolean) -> Unit {
    override fun invoke(model: PickerUIModel, isMeasured: Boolean) = Unit
}
