/*
 * Passes a fetched page result on to the view model's badge-aware continuation and adds the
 * fragment's badge size. badgeSize is read on every call, so the call uses the fragment's value at
 * that moment and not the value at construction.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.PagingModel

/** Continues page fetching with the fragment's badge size constraints. */
internal class ContinuePageFetchingHandler(
    private val fragment: TallaRioListFragmentDS
) : (PagingModel<ProductEntity>, Int) -> Unit {
    override fun invoke(resultNotNull: PagingModel<ProductEntity>, page: Int) {
        fragment.viewModel.continuePageFetchingWithBadges(
            resultNotNull = resultNotNull,
            page = page,
            badgeSize = fragment.badgeSize
        )
    }
}
