/*
 * Builds the cart's LazyColumn content as a function over LazyListScope. The order is header,
 * minimum-order info, dynamic banners, each non-empty product group, bottom banners, promo codes,
 * replacements and total. Each product group appears as a group row followed by its products.
 * State and callbacks arrive through the constructor and are passed to per-section composables.
 * The shared headerVisible state gives several sections the same flag. A single banner-tape lambda
 * feeds both the dynamic and the bottom banner items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import pricing.PriceSummary
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

/**
 * Holds no state of its own; every field is forwarded to sections or rows, and headerVisible,
 * categoryTitle, categoryDescription and priceSummary are shared MutableState owned by the caller.
 */
class CartLazyColumnBuilder(
    private val state: CartContract.UiState,
    private val cartFragment: CartFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val headerVisible: MutableState<Boolean>,
    private val onHeaderBack: () -> Unit,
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
) : (LazyListScope) -> Unit {

    /**
     * The order of the item calls here is the on-screen order. Keyed items keep their identity,
     * and so their animations, when items placed before them are added or removed.
     */
    override fun invoke(scope: LazyListScope) {
        // Общий контент ленты баннеров для верхнего и нижнего блоков
        val bannerTape: @Composable () -> Unit = {
            CartBannerTapeContent(
                onNavigate = onNavigate,
                cartFragment = cartFragment,
                state = state
            ).invoke()
        }

        // The "header" key lets animateItem in CartHeaderItem follow this item across list
        // changes.
        scope.item(key = "header") {
            CartHeaderItem(
                expandedState = headerVisible,
                cartFragment = cartFragment,
                onBack = onHeaderBack
            ).apply {
                // Invoke is a LazyItemScope extension declared inside CartHeaderItem. Using apply
                // supplies the CartHeaderItem receiver, while this item block supplies the
                // LazyItemScope.
                Invoke()
            }
        }

        // This item has no key, so it is identified by its position.
        scope.item {
            OrderMinPriceInfoContent(
                state = state,
                headerVisible = headerVisible,
                cartFragment = cartFragment,
                onSummaryChanged = onSummaryChanged,
            )
        }

        // Receives the shared bannerTape lambda, the same one later passed to the bottom banner
        // item.
        scope.item(key = "bannersDynamic") {
            DynamicBannerTapeContent(state = state, bannerTape = bannerTape)
        }

        // Empty groups are dropped before the loop, so index and groups given to
        // TrackProductCardHandler refer to this filtered list. For example, groups A(2 products),
        // B(0), C(3) give index 0 to A and index 1 to C.
        val groups = state.productsGrouped.filter { it.listProductsUIModel.isNotEmpty() }

        // Each group adds one unkeyed item for its group row, then its product rows through
        // CartCategoryListItem.
        groups.forEachIndexed { index, group ->
            scope.item {
                CartGroupItemContent(
                    group = group,
                    fragment = cartFragment
                ).invoke(this)
            }

            // Detail clicks are wrapped in ProductClickWithCloseHandler, and item-state closing is
            // bound to this group. categoryTitle, categoryDescription and priceSummary are read as
            // current values and given to every group alike.
            scope.CartCategoryListItem(
                appContext,
                ProductClickWithCloseHandler(
                    productHandler = onProductDetails,
                    fragment = cartFragment
                ),
                group.listProductsUIModel,
                onProductSelected,
                isAdultCheck,
                onProceed,
                onQuantityChanged,
                onPickerSelected,
                categoryTitle.value,
                categoryDescription.value,
                priceSummary.value,
                CloseItemStateByIndexHandler(
                    group = group,
                    fragment = cartFragment
                ),
                TrackProductCardHandler(groups, onTrackProduct, index, group, cartFragment),
                onProductClick,
                cartFragment.onFindReplacementsClick
            )
        }

        // Reuses the same bannerTape lambda as the dynamic banner item.
        scope.item(key = "bannersBottom") {
            BottomBannerTapeContent(uiState = state, content = bannerTape).invoke(this)
        }

        // Promo codes receive the shared headerVisible flag, so they read the same value the
        // header reads.
        scope.item(key = "promocodes") {
            PromocodesContent(
                uiState = state,
                isVisible = headerVisible,
                onClick = onPromoCodesClick,
                fragment = cartFragment
            ).invoke(this)
        }

        // Shows replacements with separate open and accept callbacks, using the shared
        // headerVisible flag.
        scope.item(key = "replacements") {
            ReplacementsContent(
                state = state,
                headerVisible = headerVisible,
                onReplacementsClick = onReplacementsClick,
                cartFragment = cartFragment,
                onReplacementsAccept = onReplacementsAccept
            )
        }

        // The total section comes last and also receives headerVisible and appContext.
        scope.item(key = "total") {
            CartTotalContent(
                state = state,
                appContext = appContext,
                headerVisible = headerVisible,
                cartFragment = cartFragment
            )
        }
    }
}
