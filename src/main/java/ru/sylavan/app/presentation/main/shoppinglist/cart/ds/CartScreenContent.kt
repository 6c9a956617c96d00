/*
 * Lays out the cart screen inside ScrollableToolbar, with the caller's toolbar composable on top.
 * The scrolling content is a CartListContent built from the cart UI state, the shared MutableState
 * holders and every user callback. Whether appError is null decides which overlay
 * ScrollableToolbar is asked to show.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pridetec.CartSwipeValue
import pridetec.ScrollableToolbar
import app.deeplink.AppError
import m1.j_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

/**
 * Creates no state itself. The name, second-name and swipe MutableState fields belong to the
 * caller and are passed on to CartListContent unchanged, so writes made there are seen wherever
 * the caller reads them.
 */
private class CartScreenContent(
    private val appError: AppError?,
    private val backgroundColor: Color,
    private val lazyListState: LazyListState,
    private val scrollable: Boolean,
    private val onBackClick: () -> Unit,
    private val toolbar: @Composable () -> Unit,
    private val state: CartContract.UiState,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val ds: CartFragmentDS,
    private val onCheckoutClick: () -> Unit,
    private val onSummaryChanged: (Summary) -> Unit,
    private val appContext: AppContext,
    private val onProductCheck: (LocalProduct, Boolean) -> Unit,
    private val onAdultCheck: (IsAdultSpecified, () -> Unit) -> Boolean,
    private val onClearCart: () -> Unit,
    private val onChangeQuantity: (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val onPickerChange: (PickerUIModel, Boolean) -> Unit,
    private val onProductRemove: (LocalProduct) -> Unit,
    private val nameState: MutableState<String>,
    private val secondNameState: MutableState<String>,
    private val swipeState: MutableState<CartSwipeValue>,
    private val onProductOpen: (LocalProduct) -> Unit,
    private val onTrackProductCardClick: (
        productPickerModel: LocalCartProductPickerModel,
        data: TrackProductCardData,
    ) -> Unit,
    private val onFindReplacementsClick: () -> Unit,
    private val onMessagesClick: () -> Unit,
    private val onRefreshClick: () -> Unit,
) {
    @Composable
    operator fun j_2.invoke() {
        // The error and loading flags are always opposite: a null appError shows the loading
        // indicator, and any non-null error shows the error background instead. useAutoScroll
        // follows scrollable. remember, keyed on onBackClick, keeps one wrapper lambda across
        // recompositions until onBackClick itself changes. CartListContent is rebuilt on every
        // composition, and its arguments are positional, so their order must follow its
        // constructor.
        ScrollableToolbar(
            modifier = Modifier,
            backgroundColor = backgroundColor,
            toolbar = { toolbar() },
            content = CartListContent(scrollable, state, appError, onBackClick, onNavigate, ds, onCheckoutClick, onSummaryChanged, appContext, onProductCheck, onAdultCheck, onClearCart, onChangeQuantity, onPickerChange, onProductRemove, nameState, secondNameState, swipeState, onProductOpen, onTrackProductCardClick, onFindReplacementsClick, onMessagesClick, onRefreshClick),
            lazyListState = lazyListState,
            useAutoScroll = scrollable,
            isErrorBackgroundVisible = appError != null,
            isLoadingIndicatorVisible = appError == null,
            onBackClick = remember(onBackClick) { { onBackClick() } }
        )
    }
}
