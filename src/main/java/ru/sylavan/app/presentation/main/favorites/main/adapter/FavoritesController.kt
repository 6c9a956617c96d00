/*
 * Pages the grouped favorites list behind FavoritesAdapter. It decides at which bound position the
 * next page is requested and prepares each group's products before they are listed. The base
 * controller supplies isFullData, itemsSize and mergedListSize, and receives nextPageCallback to
 * run when a load is needed.
 */
package ru.sylavan.app.presentation.main.favorites.main.adapter

import android.content.Context

import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.presentation.adapter.controller.GroupedProductListPagingController
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.setViewHolderHeightByProductsDataWithTwoSpanCount

class FavoritesController(
    private val spanCount: Float,
    private val context: Context,
    adapter: FavoritesAdapter,
    private val badgeSize: BadgeSizeConstraints,
    nextPageCallback: () -> Unit
) : GroupedProductListPagingController<FavoritesAdapter>(adapter, {}, nextPageCallback) {

    companion object {
        /**
         * The number of rows left after the one that triggers loading the next page.
         */
        const val ITEM_COUNT_BEFORE_LOAD_MORE = 2
    }

    // Lists with fewer than 20 items never page. Otherwise only an exact match triggers, so the
    // request fires once, as that row binds. For example, with mergedListSize 30 only position 27
    // (30 − 2 − 1) triggers.
    override fun needToLoadNextPage(rawPosition: Int): Boolean {
        return when {
            isFullData -> false
            itemsSize < 20 -> false
            else -> rawPosition == mergedListSize - ITEM_COUNT_BEFORE_LOAD_MORE - 1
        }
    }

    override fun getItemsForList(group: PagingGroupEntity<ProductEntityWithBadgeCacheData>): List<ProductEntityWithBadgeCacheData> {
        // The group's items are copied into a mutable list and passed to the height helper
        // together with spanCount, the context and the badge size constraints.
        return setViewHolderHeightByProductsDataWithTwoSpanCount(context, group.items.toMutableList(), spanCount, badgeSize)
    }
}
