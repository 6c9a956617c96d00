/*
 * Renders the shopping-list screen from one UI state snapshot and a set of callbacks. The instance
 * stores state and handlers when it is built. Calling it during composition with a scroll state
 * draws a refreshable screen that holds skeleton placeholders and the scaffold content. Every
 * product, cart and list callback passes unchanged to the scaffold, so the caller decides what
 * each one does.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.main.more.sections.ScrollableScreenBuilder

/**
 * uiState is captured at construction, so a later state reaches the screen only through a new
 * instance.
 */
internal class ShoppingListContent(
    private val uiState: ShoppingListContract.UiState,
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val screenDelegate: ShoppingListMainFragmentDS,
    private val onDismiss: () -> Unit,
    private val searchQuery: MutableState<String>,
    private val appContext: AppContext?,
    private val isAdultCheck: (IsAdultSpecified, () -> Unit) -> Boolean,
    private val onAdultConfirmed: () -> Unit,
    private val onQuantityChanged: (ShoppingListProduct, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val onProductToggle: (ShoppingListProduct, Boolean) -> Unit,
    private val onProductDelete: (ShoppingListProduct) -> Unit,
    private val onProductCopy: (ShoppingListProduct) -> Unit,
    private val onProductEdit: (ShoppingListProduct) -> Unit,
    private val onProductMove: (ShoppingListProduct) -> Unit,
    private val onClearCart: () -> Unit,
    private val onCheckout: () -> Unit,
    private val onListRename: (String) -> Unit,
) {
    /**
     * The scroll state comes in per call rather than through the constructor, so one LazyListState
     * can outlive rebuilt instances of this class.
     */
    @Composable
    operator fun invoke(
        lazyColumnState: LazyListState,
    ) {
        // onRefresh goes both to the builder and to the scaffold content, so both use the same
        // handler, and the skeleton slot reuses ShoppingListScreenContent with only the delegate.
        ScrollableScreenBuilder(
            isRefreshing = isRefreshing,
            skeletons = {
                ShoppingListScreenContent(screenDelegate = screenDelegate)
            },
            onRefresh = onRefresh,
            showSkeleton = uiState.showSkeleton,
            onNavigate = onNavigate,
        ) {
            // The scaffold content is built as a value and then invoked with the builder's
            // receiver scope; its scaffold state, selection, grouped products and checkout warning
            // come from the captured uiState.
            ShoppingListScaffoldContent(
                scaffoldState = uiState.scaffoldState,
                onClose = onDismiss,
                onRefresh = onRefresh,
                selectedProducts = uiState.selectedProducts,
                listState = lazyColumnState,
                groupedProducts = uiState.groupedProducts,
                screenDelegate = screenDelegate,
                searchQuery = searchQuery,
                appContext = appContext,
                isAdultCheck = isAdultCheck,
                onAdultConfirmed = onAdultConfirmed,
                onQuantityChanged = onQuantityChanged,
                onProductToggle = onProductToggle,
                onProductDelete = onProductDelete,
                onProductCopy = onProductCopy,
                onProductEdit = onProductEdit,
                onProductMove = onProductMove,
                onClearCart = onClearCart,
                onCheckout = onCheckout,
                onListRename = onListRename,
                checkoutWarning = uiState.checkoutWarning,
            )(this)
        }
    }
}
