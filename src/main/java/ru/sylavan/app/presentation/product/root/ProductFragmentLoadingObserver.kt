package ru.sylavan.app.presentation.product.root


/** While the product loads (again, after an error), the full-screen error is hidden. */
class ProductFragmentLoadingObserver(
    private val fragment: ProductFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value == true) fragment.binding.fullscreenErrorView.show(false)
    }
}
