/*
 * Callback taking Unit that asks the fragment's view model to request the list data.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

private class RequestListDataAction(
    private val fragment: ShoppingListMainFragmentDS
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.requestData()
    }
}
