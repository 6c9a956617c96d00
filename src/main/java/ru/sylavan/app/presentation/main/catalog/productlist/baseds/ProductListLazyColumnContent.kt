/*
 * Fills a lazy list with product rows: a skeleton while loading, otherwise one ProductListItemV2
 * per UI item, with every callback and the column count passed through unchanged.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import itemkeys.productListItemKey
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

class ProductListLazyColumnContent(
    private val isLoading: Boolean,
    private val items: ImmutableList<ProductListUIItem>,
    private val onProductClick: (ProductEntityWithBadgeCacheData) -> Unit,
    private val onProductEntityClick: (ProductEntity) -> Unit,
    private val isFavoritesEnabled: Boolean,
    private val onLoadMore: () -> Unit,
    private val onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        Double,
        ChangeQuantityVariant
    ) -> Unit,
    private val onBadgeClick: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val adultSpecifiedCheck: (IsAdultSpecified?, () -> Unit) -> Boolean,
    private val columnCount: Int
) : Function1<LazyListScope, Unit> {
    /**
     * Called with the LazyListScope of the hosting list, so it runs inside that list's content
     * builder.
     */
    override fun invoke(scope: LazyListScope) {
        // While loading, the skeleton replaces the items entirely, so no item row is composed and
        // no row receives onLoadMore.
        if (isLoading) {
            scope.TwoCellsSkeleton()
        } else {
            // Each row is keyed by productListItemKey, so keys must differ between items because
            // lazy lists reject duplicate keys. An empty list composes neither rows nor the
            // skeleton.
            scope.items(
                items = items,
                key = productListItemKey
            ) { item ->
                ProductListItemV2(
                    item = item,
                    columnCount = columnCount,
                    onProductClick = onProductClick,
                    onProductEntityClick = onProductEntityClick,
                    isFavoritesEnabled = isFavoritesEnabled,
                    onLoadMore = onLoadMore,
                    onQuantityChange = onQuantityChange,
                    onBadgeClick = onBadgeClick,
                    adultSpecifiedCheck = adultSpecifiedCheck
                )
            }
        }
    }
}
