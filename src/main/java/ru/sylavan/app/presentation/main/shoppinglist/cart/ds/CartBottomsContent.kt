/*
 * Renders the cart's bottom area by handing the footer flag, the cart summary and both
 * bottom-sheet flags to CartBottoms. The sheet flags are read from MutableState values owned by
 * the caller, so changing them recomposes this content.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import m1.s_2
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

private class CartBottomsContent(
    private val state: CartContract.UiState,
    private val footerVisible: Boolean,
    private val onCheckout: () -> Unit,
    private val showOverweight: MutableState<Boolean>,
    private val showOther: MutableState<Boolean>,
    private val onOverweight: (Float, String) -> Unit
) {
    @Composable
    operator fun s_2.invoke() {
        // getFloat falls back to 0f, so "12.5" gives 12.5f and "abc" gives 0f. onOver forwards the
        // first regularCart entry, so regularCart must not be empty when it fires, because first()
        // throws on an empty collection.
        CartBottoms(
            isFooterVisible = footerVisible,
            isOverweightBSVisible = showOverweight.value,
            isCartReplacementsBottomSheet = showOther.value,
            summary = state.summary,
            getFloat = { value -> value.toFloatOrNull() ?: 0f },
            onCheckout = onCheckout,
            onOver = { value, refresh ->
                onOverweight(value, state.regularCart.first())
            },
        )
    }
}
