/*
 * Draws the applied promocodes block inside a lazy list item.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartPromocodes
import app.ui.compose.withTestTag

class PromocodesContent(
    val uiState: CartContract.UiState,
    val isVisible: MutableState<Boolean>,
    val onClick: () -> Unit,
    val fragment: CartFragmentDS
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The alpha comes from the shared isVisible state, and the promocodes are copied into a
        // list with toList(). The click is wrapped so that onClick runs first and the revealed
        // items close afterwards.
        CartPromocodes(
            Modifier
                .alpha(isVisible.value)
                .withTestTag("cart_promocode_root"),
            uiState.appliedPromocodes.toList(),
            ActionWithCloseRevealed(onClick, fragment)
        )
    }
}
