/*
 * Forwards each checkbox change for a shopping-list product straight to the fragment's
 * viewModel.onCheckBoxChanged, passing the product and checked state unchanged.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private class CheckBoxChangedHandler(
    private val fragment: ShoppingListMainFragmentDS
) : OnCheckboxChanged {
    override fun invoke(product: ShoppingListProduct, isChecked: Boolean) {
        fragment.viewModel.onCheckBoxChanged(product, isChecked)
    }
}
