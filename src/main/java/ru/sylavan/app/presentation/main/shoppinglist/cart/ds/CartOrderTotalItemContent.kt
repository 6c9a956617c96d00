/*
 * Renders the order total item of the cart's lazy list from one UiState snapshot. When a summary
 * exists, it builds a modifier that is tagged, depends on the visible flag and is clickable, then
 * draws OrderTotalContent with the receiving method, summary and chips. Tapping the row collapses
 * revealed items, and the service fee action goes through CartServiceFeeClickLambda.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import camera.clickable
import app.ui.compose.withTestTag
import unnamed.OrderTotalContent
import androidx.compose.runtime.MutableState
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

internal class CartOrderTotalItemContent(
    private val state: CartContract.UiState,
    private val appContext: AppContext?,
    private val visible: MutableState<Boolean>,
    private val fragment: CartFragmentDS
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // With no summary the item emits nothing.
        if (state.summary != null) {
            val modifier = Modifier
                .withTestTag("order_total_view")
                .alpha(visible.value)
                .clickable(CartCloseRevealedItemsLambda(fragment))
            OrderTotalContent(
                modifier,
                appContext?.getSelectedReceivingMethod(),
                state.summary,
                state.chips,
                CartServiceFeeClickLambda(fragment)
            )
        }
    }
}
