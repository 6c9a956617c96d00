package ru.sylavan.app.presentation.main.shoppinglist.cart

import navigation.navigationHost

// Open search from the shopping list.
private class NavigateToSearch(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    /**
     * Search mode is read from the view model at click time, not when this action is built.
     */
    override fun invoke() = screen.shoppingListNavigator.navigateToSearchFromSp(
        screen.navigationHost(),
        screen.viewModel.getSearchMode(),
        screen.screenId,
    )
}
