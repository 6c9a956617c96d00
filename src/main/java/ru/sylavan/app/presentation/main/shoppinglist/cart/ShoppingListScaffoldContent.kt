/*
 * Draws the shopping list screen body in Compose from one UiState snapshot and callbacks given at
 * construction. On each invoke, uiState.error is checked first: when it is set, one fullscreen
 * error state is drawn and nothing else. Otherwise buildShoppingList fills a LazyColumn with, in
 * order, a header, an info block, undone products grouped by category, a bought section, a repeat
 * button and a totals block. Every product row is drawn by ItemsIndexedContent with the same
 * callbacks, so the caller decides what each row action does.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.deeplink.AppError
import app.theme.AppDimens as Dimens
import app.ui.compose.BottomBarHeight
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyShoppingListError
import ru.sylavan.app.designsystem.helpers.FullscreenNoShoppingLists
import ru.sylavan.app.designsystem.helpers.FullscreenUnexpectedError
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.ShoppingListCategoryHeader
import theme.AppTheme

/**
 * Holds no state of its own: scroll position in lazyListState and search text in queryState belong
 * to the caller and are only passed through.
 */
internal class ShoppingListScaffoldContent(
    private val uiState: ShoppingListContract.UiState,
    private val onRetry: () -> Unit,
    private val onErrorAction: () -> Unit,
    private val lazyListState: LazyListState,
    private val screen: ShoppingListMainFragmentDS,
    private val queryState: MutableState<String>,
    private val appContext: AppContext,
    private val onAdultCheck: (IsAdultSpecified, () -> Unit) -> Boolean,
    private val onClose: () -> Unit,
    private val onChangeQuantity: (product: ShoppingListProduct, needRemove: Boolean, newSize: Double, variant: ChangeQuantityVariant) -> Unit,
    private val onProductChecked: (product: ShoppingListProduct, isChecked: Boolean) -> Unit,
    private val onProductClick: (product: ShoppingListProduct) -> Unit,
    private val onProductDelete: (product: ShoppingListProduct) -> Unit,
    private val onProductEdit: (product: ShoppingListProduct) -> Unit,
    private val onProductMove: (product: ShoppingListProduct) -> Unit,
    private val onClearBought: () -> Unit,
    private val onRepeatAll: () -> Unit,
    private val onTotalClick: (String) -> Unit,
) {
    /**
     * Draws either an error screen or the list, never both.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val colorsPalette = AppTheme.colors
        // All three error screens share this modifier. Because the background comes before the
        // padding, the colour also fills the padded area. Bottom padding of BottomBarHeight is
        // added on top of Dimens.screenPadding.
        val getFragmentModifier = Modifier
            .background(colorsPalette.primaryLvl1, RectangleShape)
            .padding(Dimens.screenPadding)
            .padding(bottom = BottomBarHeight)
            .fillMaxWidth()
            .fillMaxHeight()
        // Any non-null error ends rendering here, so the list is built only when error is null.
        uiState.error?.let { error ->
            when(error) {
                // Only this exact value shows the no-shopping-lists screen, whose button calls
                // onRetry.
                AppError.TrackingError.UploadTrackingError.DEFAULT -> FullscreenNoShoppingLists(
                    modifier = getFragmentModifier,
                    onPrimaryBtnClick = onRetry,
                )
                // This value shows the empty-list screen with its catalog button hidden; every
                // other error value goes to the else branch, which calls onErrorAction.
                AppError.TrackingError.ShippingTrackingError.DEFAULT -> FullscreenEmptyShoppingListError(
                    modifier = getFragmentModifier,
                    showCatalogButton = false,
                    onPrimaryBtnClick = EmptyAction3,
                )
                else -> FullscreenUnexpectedError(
                    modifier = getFragmentModifier,
                    onPrimaryBtnClick = onErrorAction,
                )
            }
            // Without this return, the list below would also be composed after the error screen.
            return
        }
        // Unlike the error modifier, this one sets no padding or fill size; it only paints the
        // background and clips to resources.shapes.content.
        val modifier = Modifier
            .background(colorsPalette.primaryLvl1, RectangleShape)
            .clip(resources.shapes.content)
        // weight(1f) gives the LazyColumn all the height left in this Column, and indication =
        // null means a tap on it shows no ripple.
        Column(modifier) {
            // Tapping the list closes any revealed item actions
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = CloseRevealedItemsAction2(screen),
                    ),
                state = lazyListState,
            ) {
                // Only adds items to the LazyListScope it receives, so it must run inside the
                // LazyColumn content lambda.
                buildShoppingList(this)
            }
        }
    }

    /**
     * Items appear on screen in the order they are emitted here. Every key in the column must be
     * unique, whether it is a fixed string or a product key, or LazyColumn throws. Example: two
     * categories with 3 and 2 undone products plus 1 done product give 13 items: header,
     * infoBlock, 2 category headers, 5 rows, bought_header, 1 row, repeat and total.
     */
    private fun buildShoppingList(lazyListScope: LazyListScope) = with(lazyListScope) {
        // The header and info block are always emitted, even when both product lists are empty.
        item(key = "header") {
            ListHeaderBlock(
                uiState = uiState,
                screen = screen,
            )
        }
        item(key = "infoBlock") {
            LastUpdatedBlock(
                uiState = uiState,
                screen = screen,
            )
        }
        // A null undoneWithDepartments emits no categories; each pair emits one header followed by
        // its product rows.
        uiState.undoneWithDepartments?.forEach { (category, list) ->
            item {
                // This item has no key, so the list tracks it by position; tapping the header also
                // closes revealed items, with no ripple.
                ShoppingListCategoryHeader(
                   category = category,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = CloseRevealedItemsAction(screen),
                        ),
                    orderIsCompleted = false
                )
            }
            // Rows are keyed by product.id, so a row keeps its state when products shift.
            // ItemsIndexedContent receives the whole category list and the index i, not only the
            // product.
            itemsIndexed(
                items = list,
                key = ProductIdSelector,
            ) { i, product ->
                ItemsIndexedContent(
                    items = list,
                    i = i,
                    product = product,
                    queryState = queryState,
                    appContext = appContext,
                    onAdultCheck = onAdultCheck,
                    onClose = onClose,
                    onChangeQuantity = onChangeQuantity,
                    onProductChecked = onProductChecked,
                    onProductClick = onProductClick,
                    screen = screen,
                    onProductDelete = onProductDelete,
                    onProductEdit = onProductEdit,
                    onProductMove = onProductMove,
                    lazyItemScope = this,
                )
            }
        }
        // orEmpty turns a null doneProducts into an empty list, so no rows follow, but the bought
        // header below is still emitted.
        val elements = uiState.doneProducts.orEmpty()
        item(key = "bought_header") {
            DoneProductsHeaderItem(
                uiState = uiState,
                onClearBought = onClearBought,
            )
        }
        // Uses the same row composable as the undone section, with the done list and an index that
        // starts again at 0.
        itemsIndexed(
            items = elements,
            key = ProductIdSelector2
        ) { i, product ->
            ItemsIndexedContent(
                items = elements,
                i = i,
                product = product,
                queryState = queryState,
                appContext = appContext,
                onAdultCheck = onAdultCheck,
                onClose = onClose,
                onChangeQuantity = onChangeQuantity,
                onProductDelete = onProductDelete,
                onProductChecked = onProductChecked,
                onProductClick = onProductClick,
                screen = screen,
                onProductEdit = onProductEdit,
                onProductMove = onProductMove,
                lazyItemScope = this,
            )
        }
        // The repeat button and the totals block are always the last two items, after any bought
        // rows.
        item(key = "repeat") {
            RepeatListButton(
                uiState = uiState,
                onRepeatAll = onRepeatAll,
                screen = screen,
            )
        }
        item(key = "total") {
            TotalListInfoBlock(
                uiState = uiState,
                screen = screen,
                onTotalClick = onTotalClick,
            )
        }
    }
}
