/*
 * A single shared quantity-change callback for LocalCartProductPickerModel: it accepts the model,
 * the increment flag, the old quantity and the variant, and does nothing with any of them.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel

object NoOpQuantityChangeHandler :
    (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        model: LocalCartProductPickerModel,
        isIncrement: Boolean,
        oldQuantity: Double,
        variant: ChangeQuantityVariant,
    ) = Unit
}
