/*
 * Renders a paged product catalog list as a Compose screen and wires screen-level events to
 * caller-supplied callbacks. The public ProductListScreen runs resume work, reacts to one-shot
 * events and search query changes, and triggers next-page loading. It then hands the remaining
 * state to a private overload of the same name. That overload draws a BasicScreenDS with a
 * collapsing toolbar and a LazyColumn of group headers and two-product rows. A preview builds
 * sample rows from mock products, pairing them two at a time.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.ui.compose.bottomBarPadding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.newpage.effects.NewPageEffect
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.filters.NewFilterEvent
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.product.root.designsystem.getMock
import app.deeplink.AppError
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Stateless entry point: all data and behaviour come in as parameters, so the caller owns paging,
 * favourites, quantities and filters. Event parameters typed as OneShotEventState are each
 * observed once here, and their payloads are handed to the matching callback.
 */
@Composable
fun ProductListScreen(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    state: CollapsingToolbarState = rememberCollapsingToolbarState(),
    isLoading: Boolean,
    serviceKey: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    topBar: @Composable () -> Unit,
    scrollableToolbar: (Int, Boolean) -> List<CollapsingToolbarSegment>,
    initScope: () -> Unit,
    checkOpenedProduct: () -> Unit,
    updateTabBar: () -> Unit,
    fetchResultAndPageEvent: OneShotEventState<Pair<PagingModel<ProductEntity>, Int>>,
    continuePageFetchingWithBadges: (PagingModel<ProductEntity>, Int) -> Unit,
    hasMore: Boolean,
    isRefreshing: Boolean,
    onLoadMore: () -> Unit,
    data: ImmutableList<ProductListUIItem>,
    productQuantityListener: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    onFavoriteClick: (ProductEntityWithBadgeCacheData) -> Unit,
    favUnauthErrorEvent: OneShotEventState<Unit>,
    onFavUnauthErrorEvent: () -> Unit,
    productLimitEventListener: () -> Unit,
    showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onItemClick: (ProductEntity) -> Unit,
    isTablet: Boolean,
    showConditionsDiffDialog: OneShotEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>,
    onShowConditionsDiffDialog: (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit,
    searchQuery: String?,
    updateQuantityAndRefreshSequentially: (String) -> Unit,
    restartQueryAndIsNewFilterEvent: OneShotEventState<NewFilterEvent>,
    restartQueryAndIsNewFilterEventBlock: (NewFilterEvent) -> Unit,
    isAdultSpecifiedCheck: Boolean,
    checkAdultSpecified: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    isEnabled: Boolean = false,
    onEffect: suspend (AppError?) -> Unit = {}
) {
    // Keyed on Unit, so the effect is not restarted by recomposition; its block runs on each
    // resume of the lifecycle owner, calling initScope, checkOpenedProduct and updateTabBar in
    // that order. The pause/dispose handler is empty, so nothing is undone when the screen pauses
    // or leaves composition.
    LifecycleResumeEffect(Unit) {
        initScope()
        checkOpenedProduct()
        updateTabBar()
        onPauseOrDispose { }
    }

    // Unpacks the paired payload: the paging model goes first and the Int second into
    // continuePageFetchingWithBadges, so both must come from the same event value.
    fetchResultAndPageEvent.ObserveEvent {
        continuePageFetchingWithBadges(it.first, it.second)
    }

    // The unit payload carries no data; only the arrival of the event matters.
    favUnauthErrorEvent.ObserveEvent { onFavUnauthErrorEvent() }

    // Обработка события показа модального окна с информацией о доставке взрослого товара
    showConditionsDiffDialog.ObserveEvent { onShowConditionsDiffDialog(it) }
    // Restarts whenever searchQuery changes; a null query does nothing, and a non-null one is
    // passed through unchanged, including an empty string.
    LaunchedEffect(searchQuery) { searchQuery?.let { updateQuantityAndRefreshSequentially(it) } }

    // The NewFilterEvent payload is forwarded unchanged.
    restartQueryAndIsNewFilterEvent.ObserveEvent { restartQueryAndIsNewFilterEventBlock(it) }

    // The paging effect is given hasMore || isLoading, so that flag stays true while a load runs
    // even after hasMore turns false. The effect also receives isRefreshing, data.size (rows and
    // group headers, not products), the literal 3 and onLoadMore.
    AppTheme(false) {
        // обработка следующих страниц
        app.newpage.effects.NewPageEffect(listState, hasMore || isLoading, isRefreshing, data.size, 3, onLoadMore)

        // The retry ignores the error it receives and always calls onRefresh. It is
        // remembered so the private screen gets a stable lambda until one of the key callbacks
        // changes.
        val onRetry = remember(onNavigate, onRefresh) {
            { _: AppError? -> onRefresh() }
        }
        // This call resolves to the private overload because it passes onRetry and omits the
        // event, search and paging parameters already consumed above. Only rendering state and
        // item callbacks cross this boundary.
        ProductListScreen(
            modifier = modifier,
            listState = listState,
            state = state,
            onRetry = onRetry,
            onNavigate = onNavigate,
            sideEffect = sideEffect,
            isLoading = isLoading,
            serviceKey = serviceKey,
            hasMore = hasMore,
            data = data,
            onFavoriteClick = onFavoriteClick,
            onItemClick = onItemClick,
            isTablet = isTablet,
            productLimitEventListener = productLimitEventListener,
            productQuantityListener = productQuantityListener,
            showPickerEventListener = showPickerEventListener,
            topBar = topBar,
            scrollableToolbar = scrollableToolbar,
            isAdultSpecifiedCheck = isAdultSpecifiedCheck,
            checkAdultSpecified = checkAdultSpecified,
            isEnabled = isEnabled,
            onEffect = onEffect
        )
    }
}

/**
 * Preview with mock products on a tablet layout, no loading, no error and no further pages; every
 * callback is a no-op.
 */
@Preview(name = "ProductListScreen")
@Composable
fun ProductListScreenPreview() {
    val items = ArrayList<ProductListUIItem>()
    val row = ArrayList<ProductEntityWithBadgeCacheData>()
    // разбиваем товары на строки по два
    getMock().forEachIndexed { index, product ->
        if (index % 2 == 0) {
            // When a new even index starts, the previous row is flushed first. With five mocks the
            // result is (p0,p1), (p2,p3), then p4 is left in the buffer for the final flush.
            if (row.isNotEmpty()) {
                items.add(row.first() to row.getOrNull(1))
            }
            row.clear()
        }
        row.add(product)
    }
    // Flushes the last buffered row. An odd count yields a pair whose second element is null, as
    // with (p4, null) above; an empty mock list adds nothing.
    if (row.isNotEmpty()) {
        items.add(row.first() to row.getOrNull(1))
    }
    AppTheme(false) {
        ProductListScreen(
            listState = rememberLazyListState(),
            state = rememberCollapsingToolbarState(),
            onRetry = {},
            onNavigate = {},
            sideEffect = emptyFlow(),
            isLoading = false,
            serviceKey = null,
            hasMore = false,
            data = items.toPersistentList(),
            onFavoriteClick = {},
            onItemClick = {},
            isTablet = true,
            productLimitEventListener = {},
            productQuantityListener = { _, _, _, _ -> },
            showPickerEventListener = { _, _ -> },
            topBar = {},
            scrollableToolbar = { _, _ -> emptyList() },
            isAdultSpecifiedCheck = true,
            checkAdultSpecified = null,
            isEnabled = false,
            onEffect = {}
        )
    }
}

/**
 * Rendering-only overload: it holds no effects of its own and maps list items to composables
 * inside the shared screen scaffold.
 */
@Composable
private fun ProductListScreen(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    state: CollapsingToolbarState,
    onRetry: (AppError?) -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffect: Flow<CommonSideEffect>,
    isLoading: Boolean,
    serviceKey: AppError?,
    hasMore: Boolean,
    data: ImmutableList<ProductListUIItem>,
    onFavoriteClick: (ProductEntityWithBadgeCacheData) -> Unit,
    onItemClick: (ProductEntity) -> Unit,
    isTablet: Boolean,
    productLimitEventListener: () -> Unit,
    productQuantityListener: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    topBar: @Composable () -> Unit,
    scrollableToolbar: (Int, Boolean) -> List<CollapsingToolbarSegment>,
    isAdultSpecifiedCheck: Boolean,
    checkAdultSpecified: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    isEnabled: Boolean = false,
    onEffect: suspend (AppError?) -> Unit,
) {
    // The bottom padding depends on isAdultSpecifiedCheck, then IME and navigation-bar insets are
    // added. The retry button passes the current serviceKey to onRetry, though the public
    // wrapper's onRetry ignores it.
    BasicScreenDS(
        modifier = modifier,
        topBar = topBar,
        containerModifier = Modifier
            .padding(bottom = bottomBarPadding(isAdultSpecifiedCheck))
            .imePadding()
            .navigationBarsPadding(),
        error = serviceKey,
        isLoading = isLoading && !hasMore,
        sideEffect = sideEffect,
        onRefreshClick = { onRetry(serviceKey) },
        onNavigate = onNavigate,
        onSideEffect = onEffect,
    ) { innerPadding ->
        BoxWithCollapsingToolbar(
            modifier = Modifier.padding(innerPadding),
            state = state,
            listState = listState,
            toolbarSegments = scrollableToolbar,
            mainContent = {
            LazyColumn(state = listState) {
                // Each list item takes one LazyColumn slot. A Group with a null or blank name
                // still takes a slot but draws nothing, and item types other than Group and Row
                // fall to the empty else branch.
                items(data) { item ->
                    when (item) {
                        is ProductListUIItem.Group -> {
                            // Group headers are clipped to one line with an ellipsis, so long
                            // names never wrap.
                            if (!item.name.isNullOrBlank()) {
                                Text(
                                    text = item.name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppDimens.padding)
                                        .padding(top = AppDimens.paddingTop, bottom = AppDimens.padding),
                                    color = LocalAppColors.current.primaryBlack,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalAppTypography.current.hintC1
                                )
                            }
                        }
                        is ProductListUIItem.Row -> {
                            // A Row draws two product cells side by side. The second may be absent
                            // when the product count is odd, as in the preview.
                            // checkAdultSpecified is passed as checkAdult and may be null, as the
                            // preview passes it.
                            TwoCells(
                                firstItem = item.first,
                                secondItem = item.second,
                                onFavoriteClick = onFavoriteClick,
                                onItemClick = onItemClick,
                                isEnabled = isEnabled,
                                productLimitEventListener = productLimitEventListener,
                                productQuantityListener = productQuantityListener,
                                showPickerEventListener = showPickerEventListener,
                                checkAdult = checkAdultSpecified
                            )
                        }
                        else -> {}
                    }
                }
            }
        })
    }
}
