package ru.sylavan.app.presentation.product.root

/** Errors fill the screen while no product is shown yet; afterwards they come as a snackbar. */
class ProductFragmentRefreshListener(
    private val fragment: ProductFragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.productViewModel.commonProductEvent.value == null
}
