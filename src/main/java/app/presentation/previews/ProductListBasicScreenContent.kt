/*
 * Composes the basic product list screen as BoxWithCollapsingToolbar, drawn on a background color
 * that is animated by the loading flag, with ProductListScaffoldContent as its content. The same
 * LazyListState goes both to the box and, through ProductListScaffoldContent and
 * PullToRefreshContent, to the LazyColumn, so both hold one scroll position. The segments lambda
 * is wrapped in a remembered CollapsingSegmentsProvider before it is handed over.
 */
package app.presentation.previews

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.BoxWithCollapsingToolbar
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarState
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem
import theme.LocalAppColors as LocalGlobusColors

@Composable
internal fun ProductListBasicScreenContent(
    innerPaddings: PaddingValues,
    isLoading: Boolean,
    listState: LazyListState,
    toolbarState: CollapsingToolbarState,
    segmentsProvider: (Int, Boolean) -> List<CollapsingToolbarSegment>,
    isRefreshing: Boolean,
    onIntent: (AppError) -> Unit,
    items: ImmutableList<ProductListUIItem>,
    onProductClick: (ProductEntityWithBadgeCacheData) -> Unit,
    onProductAction: (ProductEntity) -> Unit,
    showMore: Boolean,
    onErrorClick: () -> Unit,
    onChangeQuantity: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    onFavoriteClick: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onCalledCheckAdultSpecified: (IsAdultSpecified, () -> Unit) -> Boolean,
) {
    // Reading backgroundColor.value below recomposes this function on each animation frame. When
    // isLoading flips, the color fades over 1000 ms from one theme background to the other instead
    // of jumping.
    val backgroundColor = animateColorAsState(
        targetValue = if (isLoading) {
            LocalGlobusColors.current.primaryBackground
        } else {
            LocalGlobusColors.current.secondaryBackground
        },
        animationSpec = tween(durationMillis = 1000),
    )

    // remember keyed on segmentsProvider keeps one CollapsingSegmentsProvider instance across
    // recompositions and builds a new one only when a different lambda is passed in.
    BoxWithCollapsingToolbar(
        Modifier.padding(innerPaddings).background(backgroundColor.value, RectangleShape),
        {
            // These arguments are positional, and isRefreshing, isLoading and showMore are all
            // Boolean, so their order must match ProductListScaffoldContent exactly or the values
            // swap silently.
            ProductListScaffoldContent(
                isRefreshing, onIntent, listState, isLoading, items, onProductClick, onProductAction,
                showMore, onErrorClick, onChangeQuantity, onFavoriteClick, onCalledCheckAdultSpecified
            )
        },
        listState,
        toolbarState,
        remember(segmentsProvider) { CollapsingSegmentsProvider(segmentsProvider) },
    )
}
