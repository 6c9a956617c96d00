/*
 * Renders the cart header as a lazy list item whose alpha follows a shared Boolean flag. Tapping
 * the header closes revealed items, and back runs the given callback before closing them.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import camera.clickable
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartHeader

class CartHeaderItem(
    private val expandedState: MutableState<Boolean>,
    private val cartFragment: CartFragmentDS,
    private val onBack: () -> Unit
) {

    /**
     * Declared on LazyItemScope because animateItem exists only there. Callers must run it inside
     * a lazy item block.
     */
    @Composable
    fun LazyItemScope.Invoke() {
        // The header fades in over 300 ms and out over 500 ms when the list adds or removes this
        // item.
        CartHeader(
            modifier = Modifier
                .alpha(alpha = expandedState.value)
                .clickable(onClick = CloseRevealedItemsAction(cartFragment))
                .animateItem(
                    fadeInSpec = tween(durationMillis = 300),
                    fadeOutSpec = tween(durationMillis = 500)
                ),
            title = stringResource(R.string.fragment_cart_title),
            onBack = CloseAfterActionCallback(onBack, cartFragment)
        )
    }
}
