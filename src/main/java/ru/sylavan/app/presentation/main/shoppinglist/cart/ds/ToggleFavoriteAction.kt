/*
 * Passes the model's product and the opposite of its current favorite flag to the toggle callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.LocalProduct

class ToggleFavoriteAction(
    private val onToggle: (LocalProduct, Boolean) -> Unit,
    private val model: LocalCartProductPickerModel,
) : () -> Unit {
    override fun invoke() =
        onToggle(model.item, !model.item.isFavorite)
}
