/*
 * Quantity-change callback that takes a product model, a flag, a quantity and a variant and
 * ignores all of them; CartScreenContent passes it as onQuantityChanged.
 */
package app.cart.screen

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel

object ChangeQuantityNoOp : (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        model: LocalCartProductPickerModel,
        selected: Boolean,
        quantity: Double,
        variant: ChangeQuantityVariant,
    ) = Unit
}
