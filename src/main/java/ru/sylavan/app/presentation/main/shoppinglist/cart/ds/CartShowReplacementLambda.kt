package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

/**
 * Opens the replacement management bottom sheet.
 */
internal class CartShowReplacementLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.showRepleacementManagementBs()
    }
}
