package ru.sylavan.app.presentation.product.root

/** The image viewer closed: the screen forgets it. */
class ProductFragmentViewerDismissListener(
    private val fragment: ProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.imageViewer = null
    }
}
