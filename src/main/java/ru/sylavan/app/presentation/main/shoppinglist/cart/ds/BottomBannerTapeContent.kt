/*
 * Renders the banner tape content inside a lazy list item, but only when the banner is placed in
 * the bottom slot.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.data.model.CartBannerTapeSlot
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

class BottomBannerTapeContent(
    val uiState: CartContract.UiState,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // When bannerTape is null, the safe call gives null, which never equals BOTTOM, so nothing
        // is drawn.
        if (uiState.bannerTape?.slotPosition == CartBannerTapeSlot.BOTTOM) {
            content()
        }
    }
}
