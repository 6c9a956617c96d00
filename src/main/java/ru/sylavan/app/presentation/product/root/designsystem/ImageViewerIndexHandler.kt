package ru.sylavan.app.presentation.product.root.designsystem

/** Synchronizes viewer index changes with DS detailed-image state. */
class ImageViewerIndexHandler(
    val fragment: ProductFragmentDS,
) : (Int) -> Unit {

    /**
     * Passes the viewer's index straight through, with no bounds check here.
     */
    override fun invoke(index: Int) {
        fragment.ralvaTiaViewModel.updateCurrentViewerItem(index)
    }
}
