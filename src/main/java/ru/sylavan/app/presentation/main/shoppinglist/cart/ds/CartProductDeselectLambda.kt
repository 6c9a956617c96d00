/*
 * Captures one product model and, when invoked, reports it as unselected through the
 * selection-change callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartProductDeselectLambda(
    private val onProductSelectChanged: (model: LocalCartProductPickerModel, selected: Boolean) -> Unit,
    private val model: LocalCartProductPickerModel
) : () -> Unit {
    override fun invoke() {
        onProductSelectChanged(model, false)
    }
}
