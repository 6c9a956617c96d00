/*
 * Renders the scrolling body of the product list as a full-size LazyColumn driven by the caller's
 * LazyListState, padded and spaced from AppPaddings. Its rows come from the productListItems
 * extension, built from the items and callbacks passed in.
 */
package app.presentation.previews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.productListItems
import app.theme.AppPaddings

@Composable
internal fun PullToRefreshContent(
    listState: LazyListState,
    isLoading: Boolean,
    items: ImmutableList<ProductListUIItem>,
    onProductClick: (ProductEntityWithBadgeCacheData) -> Unit,
    onProductAction: (ProductEntity) -> Unit,
    showMore: Boolean,
    onErrorClick: () -> Unit,
    onChangeQuantity: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    onFavoriteClick: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onCalledCheckAdultSpecified: (IsAdultSpecified, () -> Unit) -> Boolean,
) {
    // listState is the same object handed to BoxWithCollapsingToolbar, so the list and the box
    // share one scroll position. userScrollEnabled = !isLoading blocks touch scrolling while
    // loading, but programmatic scrolls through listState still work.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = AppPaddings.listHorizontalPadding,
            vertical = AppPaddings.listVerticalPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(AppPaddings.listItemSpacing),
        userScrollEnabled = !isLoading,
    ) {
        // productListItems runs in the LazyListScope, so each item it emits becomes a lazy row.
        // isLoading is passed here as well as being used above to disable scrolling.
        productListItems(
            isLoading,
            items,
            onProductClick,
            onProductAction,
            showMore,
            onErrorClick,
            onChangeQuantity,
            onFavoriteClick,
            onCalledCheckAdultSpecified,
        )
    }
}
