/*
 * Viewability callback that forwards list positions to the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

/**
 * List viewability -> [ProductListViewModelDS.showProductCallback], passing both
 * positions through.
 */
class ShowProductCallback(
    private val fragment: ProductListFragmentDS,
) : (Int, Int) -> Unit {
    override fun invoke(realPosition: Int, firstVisiblePointCount: Int) {
        // The second argument, firstVisiblePointCount, is passed as lastVisible.
        fragment.viewModel.showProductCallback(
            firstVisible = realPosition,
            lastVisible = firstVisiblePointCount,
        )
    }
}
