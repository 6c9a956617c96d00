package ru.sylavan.app.presentation.main.shoppinglist.cart

// Close all revealed items, then run the action.
private class CloseItemsThenAction(
    private val onAction: () -> Unit,
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    /**
     * Revealed items are closed before the action runs, so no row stays revealed after it.
     */
    override fun invoke() {
        screen.closeAllRevealedItems()
        onAction()
    }
}
