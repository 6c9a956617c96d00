/*
 * Asks the screen's shopping-list navigator to open search, passing the fragment's nav controller,
 * the view model's search mode read at each call, and the screen id.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.navigation.fragment.findNavController

// Open search from the shopping list.
internal class NavigateToSearch(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() = screen.shoppingListNavigator.navigateToSearchFromSp(
        screen.findNavController(),
        screen.viewModel.getSearchMode(),
        screen.screenId,
    )
}
