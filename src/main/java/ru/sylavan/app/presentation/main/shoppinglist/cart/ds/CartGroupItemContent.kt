/*
 * Draws the header part of one cart group in a lazy list. This is an optional disclaimer message
 * followed by the group's category header. A tap on either one closes every revealed swipe item in
 * the fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import camera.clickable
import ru.sylavan.app.domain.model.CartGroupUIModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartAdditionalInfoMessage
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartCategoryHeader
import app.theme.AppPaddings
import app.ui.compose.withIndexedTag

class CartGroupItemContent(
    val group: CartGroupUIModel,
    val fragment: CartFragmentDS
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // An empty or whitespace-only disclaimer skips the message entirely and leaves only the
        // header.
        if (!group.disclaimer.isBlank()) {
            // animateItem is an extension of LazyItemScope, so the modifier chain is built inside
            // with(itemScope). The two tweens of 300 ms and 500 ms set the item's animation
            // timings.
            val disclaimerModifierWithClose = with(itemScope) {
                Modifier
                    .withIndexedTag("info", "cart")
                    .clickable(CloseRevealedItemsHandler(fragment))
                    .animateItem(tween(300), tween(500))
            }
            CartAdditionalInfoMessage(group.disclaimer, disclaimerModifierWithClose)
        }
        // The header is always drawn, with start padding from the theme, even when there is no
        // disclaimer.
        CartCategoryHeader(
            group.name, Modifier
                .padding(start = AppPaddings.headerStart)
                .clickable(CloseRevealedItemsAction3(fragment))
        )
    }
}
