package ru.sylavan.app.presentation.order.order_change_products


/**
 * Checks if the bottom navigation toolbar is currently visible.
 */
class BottomToolbarVisibilityCheck(
    private val fragment: OrderUpdateProductsFragment
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A null LiveData value counts as not visible.
        return fragment.bottomNavViewModel.isBottomToolbarVisible.value == true
    }
}
