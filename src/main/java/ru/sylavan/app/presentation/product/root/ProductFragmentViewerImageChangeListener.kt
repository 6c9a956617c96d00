package ru.sylavan.app.presentation.product.root

/** The image viewer moved to another photo: the screen's gallery follows it. */
class ProductFragmentViewerImageChangeListener(
    private val fragment: ProductFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.productImages.setCurrentItem(position, false)
    }
}
