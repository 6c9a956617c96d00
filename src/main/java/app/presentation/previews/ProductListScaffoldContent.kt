/*
 * Wraps the product list in GPullToRefresh. It receives the refreshing flag and a callback that
 * sends AppError.Refresh to onIntent, and its content slot renders PullToRefreshContent with the
 * remaining list arguments.
 */
package app.presentation.previews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import pridetec.GPullToRefresh
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem

@Composable
internal fun ProductListScaffoldContent(
    isRefreshing: Boolean,
    onIntent: (AppError) -> Unit,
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
    // Keyed on onIntent, so the callback given to GPullToRefresh stays the same object across
    // recompositions and is rebuilt only when onIntent changes.
    val onRefreshAction = remember(onIntent) { { onIntent(AppError.Refresh) } }
    GPullToRefresh(
        isRefreshing,
        onRefreshAction,
        Modifier.fillMaxWidth(),
    ) {
        // onIntent and isRefreshing stop here. Every other argument is forwarded positionally in
        // PullToRefreshContent's parameter order.
        PullToRefreshContent(
            listState, isLoading, items, onProductClick, onProductAction, showMore,
            onErrorClick, onChangeQuantity, onFavoriteClick, onCalledCheckAdultSpecified
        )
    }
}
