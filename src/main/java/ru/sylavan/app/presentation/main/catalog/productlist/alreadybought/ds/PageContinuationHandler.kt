/*
 * Forwards a paging continuation to the view model and adds the fragment's badge size, so the next
 * page of products is fetched with badges.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.PagingModel

class PageContinuationHandler(@JvmField val fragment: AlreadyBoughtFragmentDS) : (PagingModel<ProductEntity>, Int) -> Unit {
    override fun invoke(model: PagingModel<ProductEntity>, page: Int) {
        // badgeSize is read at each call, not captured when the handler is built.
        fragment.viewModel.continuePageFetchingWithBadges(
            model,
            page,
            fragment.badgeSize,
        )
    }
}
