/*
 * Box-scoped composable that chooses a cart hint from the order summary. Below or at the minimum
 * order price, it shows an "order from" text with the orange attention icon. Up to the
 * free-delivery threshold, it shows a "free delivery from" text with the info icon. Above both
 * thresholds, it shows nothing. The hint is drawn by CartInfo with an alpha taken from isFaded and
 * a modifier step that closes revealed rows. Its click closes the rows and forwards the summary.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.utils.ComposeUtilsKt
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartPromotionInfoKt

class OrderMinPriceInfoContent(
    private val uiState: CartContract.UiState,
    private val isFaded: androidx.compose.runtime.MutableState<Boolean>,
    private val cartFragment: CartFragmentDS,
    private val onSummaryClick: Function1<Summary?, Unit>,
) : Lambda<Unit>(3), Function3<n1.d_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(boxScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        var changed2 = changed
        val icon = R.drawable.ic_info
        if ((changed2 and 14) == 0) {
            changed2 = changed2 or (if (composer.L(boxScope)) 4 else 2)
        }
        if ((changed2 and 91) == 18 && composer.k()) {
            composer.E()
            return
        }
        val summary = this.uiState.summary
        val summaryCurrentOrderPrice = this.uiState.summary?.currentOrderPrice
        // Summary amounts are divided by 100, so 12345 becomes 123.45; a missing summary or price
        // becomes 0.0.
        val currentOrderPrice =
            if ((summary == null ||
                    summaryCurrentOrderPrice == null)
            ) 0.0 else summaryCurrentOrderPrice.toDouble() / 100
        val summaryMinOrderPrice = this.uiState.summary
        val minOrderPrice =
            if ((summaryMinOrderPrice == null))
                0.0
            else summaryMinOrderPrice.minOrderPrice.toDouble() / 100
        val summaryStoreFreeDelivery = this.uiState.summary
        val freeStoreFreeDilievery =
            if ((summaryStoreFreeDelivery == null))
                0.0
            else summaryStoreFreeDelivery.storeFreeDelivery.toDouble() / 100
        // The ranges are closed and checked in order, so a price equal to minOrderPrice takes the
        // first branch. Example with min 1000.0 and free delivery 3000.0: 999.5 gives the
        // order-from text with "1000", 1500.0 gives the free-delivery text with "3000", and 3200.0
        // gives a null text. With no summary all three values are 0.0, so the first branch runs.
        val res: Pair<String?, Int> =
            if ((0.0..minOrderPrice).contains(currentOrderPrice)) {
                composer.v(1932890602)
                // toLong() drops the fraction, so 999.99 is shown as "999".
                val orderFromText = ag.h_2.e(R.string.order_from, arrayOf<Any>(minOrderPrice.toLong().toString()),
                        composer)
                val pair = Pair(orderFromText, R.drawable.ic_attention_orange)
                composer.J()
                pair
            } else if ((minOrderPrice..freeStoreFreeDilievery).contains(currentOrderPrice)) {
                composer.v(1932891002)
                val freeDeliveryText = ag.h_2.e(R.string.free_delivery_from,
                        arrayOf<Any>(freeStoreFreeDilievery.toLong().toString()), composer)
                val pair = Pair(freeDeliveryText, icon)
                composer.J()
                pair
            } else {
                composer.v(1932891381)
                composer.J()
                Pair(null, icon)
            }
        val component1 = res.first
        val component2 = res.second
        // Only a non-null text draws anything, so the icon paired with null in the last branch is
        // never rendered.
        if (component1 != null) {
            // Both the modifier step built with CloseRevealedItemsAction2 and
            // CloseAndSummaryClickAction close revealed rows; only the latter also forwards the
            // summary.
            CartPromotionInfoKt.CartInfo(
                boxScope.a(
                    tw.c_2.a(
                        ComposeUtilsKt.alpha(Modifier, this.isFaded.value),
                        CloseRevealedItemsAction2(this.cartFragment)),
                    g1.m_2.c(300, 6, null),
                    g1.m_2.c(500, 6, null),
                ),
                component1.toString(),
                p2.c_2.b(-2077315893, composer, CartIconContent(component2)),
                CloseAndSummaryClickAction(onSummaryClick, cartFragment, uiState),
                composer,
                384,
                0,
            )
        }
    }
}
