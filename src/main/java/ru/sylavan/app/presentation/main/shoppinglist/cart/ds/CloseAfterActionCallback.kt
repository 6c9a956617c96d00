package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

/**
 * Вызывает переданное действие, затем закрывает все раскрытые элементы корзины.
 */
class CloseAfterActionCallback(
    private val onBack: () -> Unit,
    private val cartFragment: CartFragmentDS
) : () -> Unit {
    /**
     * The passed action runs first; revealed items are closed only after it returns.
     */
    override fun invoke() {
        onBack()
        cartFragment.closeAllRevealedItems()
    }
}
