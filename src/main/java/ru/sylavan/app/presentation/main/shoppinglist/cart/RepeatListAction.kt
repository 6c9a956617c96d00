/*
 * Each call passes the repeat-list request to the screen's viewModel.onRepeatList.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

internal class RepeatListAction(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.onRepeatList()
    }
}
