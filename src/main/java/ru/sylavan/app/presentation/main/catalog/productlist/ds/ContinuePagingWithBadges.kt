/*
 * Load-more handler that hands the current paging result to the view model together with the
 * fragment's badge size.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.PagingModel

/**
 * Load-more -> [ProductListViewModelDS.continuePageFetchingWithBadges], with the
 * fragment's `badgeSize` constraints.
 */
class ContinuePagingWithBadges(
    private val fragment: ProductListFragmentDS,
) : (PagingModel<ProductEntity>, Int) -> Unit {
    override fun invoke(resultNotNull: PagingModel<ProductEntity>, totalPages: Int) {
        // The totalPages argument is passed as page, and badgeSize is read on every call.
        fragment.viewModel.continuePageFetchingWithBadges(
            resultNotNull = resultNotNull,
            page = totalPages,
            badgeSize = fragment.badgeSize,
        )
    }
}
