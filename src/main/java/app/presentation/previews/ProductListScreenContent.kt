/*
 * Adapts ProductListScreen to this package by passing all 22 of its parameters straight through,
 * in declaration order, with no state or logic of its own. Data comes in as items, flags and the
 * sideEffects flow. User actions go out through the callbacks, including onIntent and the
 * suspending onSideEffect.
 */
package app.presentation.previews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarState
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListScreen
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem

/**
 * error is passed alongside isLoading and isRefreshing without any check here, so the choice of
 * which state to show is left entirely to ProductListScreen.
 */
@Composable
internal fun ProductListScreenContent(
    modifier: Modifier,
    listState: LazyListState,
    toolbarState: CollapsingToolbarState,
    onIntent: (AppError) -> Unit,
    onNavigation: (CommonNavigation) -> Unit,
    sideEffects: Flow<CommonSideEffect>,
    isRefreshing: Boolean,
    error: AppError,
    isLoading: Boolean,
    items: ImmutableList<ProductListUIItem>,
    onProductClick: (ProductEntityWithBadgeCacheData) -> Unit,
    onProductAction: (ProductEntity) -> Unit,
    showMore: Boolean,
    onErrorClick: () -> Unit,
    onChangeQuantity: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    onFavoriteClick: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    toolbarContent: @Composable () -> Unit,
    segmentsProvider: (Int, Boolean) -> List<CollapsingToolbarSegment>,
    showListPlaceholders: Boolean,
    onCalledCheckAdultSpecified: (IsAdultSpecified, () -> Unit) -> Boolean,
    showOptionsDialog: Boolean,
    onSideEffect: suspend (AppError) -> Unit,
) {
    // All arguments are positional, so this list must follow ProductListScreen's parameter order.
    // Five Booleans (isRefreshing, isLoading, showMore, showListPlaceholders, showOptionsDialog)
    // and several callbacks share types, so a reorder in either signature would still compile and
    // silently swap values.
    ProductListScreen(
        modifier,
        listState,
        toolbarState,
        onIntent,
        onNavigation,
        sideEffects,
        isRefreshing,
        error,
        isLoading,
        items,
        onProductClick,
        onProductAction,
        showMore,
        onErrorClick,
        onChangeQuantity,
        onFavoriteClick,
        toolbarContent,
        segmentsProvider,
        showListPlaceholders,
        onCalledCheckAdultSpecified,
        showOptionsDialog,
        onSideEffect,
    )
}
