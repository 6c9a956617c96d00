/*
 * Continues paging by handing the loaded model and page number to the view model, together with
 * the fragment's badgeSize as read at each invocation.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.PagingModel

class PagingResultHandler(private val fragment: OblevexFragmentDS) : (PagingModel<ProductEntity>, Int) -> Unit {
    override fun invoke(model: PagingModel<ProductEntity>, page: Int) {
        fragment.viewModel.continuePageFetchingWithBadges(
            model, page, fragment.badgeSize
        )
    }
}
