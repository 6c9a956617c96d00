package ru.sylavan.app.presentation.product.root

/** The full-screen error's button: loads the product again. */
class ProductFragmentRetryListener(
    private val fragment: ProductFragment
) : (String) -> Unit {
    override fun invoke(event: String) {
        fragment.productViewModel.fetchProduct(fragment.isIndividual())
    }
}
