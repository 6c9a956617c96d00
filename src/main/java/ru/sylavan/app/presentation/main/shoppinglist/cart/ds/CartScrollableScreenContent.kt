/*
 * Lays out the cart's scrollable area as a full-width themed column holding one LazyColumn that
 * fills the remaining height. Every constructor state and callback is passed to
 * CartLazyColumnBuilder. The exception is onBack, which becomes the header's back action. A
 * headerVisible flag created here is passed alongside them. That flag starts true when product
 * groups exist and is recreated whenever the grouped list changes. All sections reading it
 * therefore start from the same fresh value.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import camera.clickable
import pricing.PriceSummary
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import theme.AppTheme

/**
 * Takes the cart state plus the list of callbacks and MutableState holders that
 * CartLazyColumnBuilder needs. listState is owned by the caller, so scroll position is kept
 * outside this object.
 */
class CartScrollableScreenContent(
    private val state: CartContract.UiState,
    private val listState: LazyListState,
    private val cartFragment: CartFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val onSummaryChanged: (Summary) -> Unit,
    private val appContext: AppContext,
    private val onProductSelected: (LocalProduct, Boolean) -> Unit,
    private val isAdultCheck: (IsAdultSpecified, () -> Unit) -> Boolean,
    private val onProceed: () -> Unit,
    private val onQuantityChanged: (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val onPickerSelected: (PickerUIModel, Boolean) -> Unit,
    private val onProductClick: (LocalProduct) -> Unit,
    private val categoryTitle: MutableState<String>,
    private val categoryDescription: MutableState<String?>,
    private val priceSummary: MutableState<PriceSummary>,
    private val onProductDetails: (LocalProduct) -> Unit,
    private val onTrackProduct: (LocalCartProductPickerModel, TrackProductCardData) -> Unit,
    private val onPromoCodesClick: () -> Unit,
    private val onReplacementsClick: () -> Unit,
    private val onReplacementsAccept: () -> Unit
) {

    /**
     * Declared on ColumnScope, so it can only be called inside a Column.
     */
    @Composable
    fun ColumnScope.Invoke() {
        // remember is keyed on productsGrouped. A list unequal to the previous one discards
        // earlier changes to the flag and recomputes it. An empty cart gives false, and a cart
        // with any group gives true.
        val headerVisible = remember(state.productsGrouped) {
            mutableStateOf(
                value = state.productsGrouped.isNotEmpty()
            )
        }

        // background comes before clip in the chain, so the colour fills the full bounds and only
        // the content drawn after clip is cut to the screen shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.primaryLvl1)
                .clip(AppTheme.shapes.screen)
        ) {
            // weight(1f) gives the list all height left in the inner Column. A tap anywhere on the
            // list runs ListTapAction for the fragment. A new builder is created on each
            // recomposition, carrying the current state.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = ListTapAction(cartFragment)),
                state = listState,
                content = CartLazyColumnBuilder(
                    state = state,
                    cartFragment = cartFragment,
                    onNavigate = onNavigate,
                    headerVisible = headerVisible,
                    onHeaderBack = onBack,
                    onSummaryChanged = onSummaryChanged,
                    appContext = appContext,
                    onProductSelected = onProductSelected,
                    isAdultCheck = isAdultCheck,
                    onProceed = onProceed,
                    onQuantityChanged = onQuantityChanged,
                    onPickerSelected = onPickerSelected,
                    onProductClick = onProductClick,
                    categoryTitle = categoryTitle,
                    categoryDescription = categoryDescription,
                    priceSummary = priceSummary,
                    onProductDetails = onProductDetails,
                    onTrackProduct = onTrackProduct,
                    onPromoCodesClick = onPromoCodesClick,
                    onReplacementsClick = onReplacementsClick,
                    onReplacementsAccept = onReplacementsAccept
                )
            )
        }
    }
}
