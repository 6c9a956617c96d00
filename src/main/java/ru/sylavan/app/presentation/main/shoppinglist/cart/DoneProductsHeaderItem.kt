/*
 * Compose lazy-list item that shows the bought CartHeader only while the UI state holds done
 * products, animating how it appears and moves, and passes the header's clear-all click to
 * onHeaderAction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartHeader

@Composable
internal fun LazyItemScope.DoneProductsHeaderItem(
    uiState: ShoppingListContract.UiState,
    onHeaderAction: () -> Unit
) {
    // Keyed on doneProducts, so visibility is recomputed only when that value changes; a null list
    // and an empty list both hide the header.
    val isVisible by remember(uiState.doneProducts) {
        mutableStateOf(!uiState.doneProducts.isNullOrEmpty())
    }
    if (isVisible) {
        // Positional animateItem arguments give a 300 ms fade-in and a 500 ms placement animation,
        // and the fade-out keeps its default.
        CartHeader(
            modifier = Modifier.animateItem(
                tween(300),
                tween(500)
            ),
            title = stringResource(R.string.bought),
            onClearAllClick = onHeaderAction
        )
    }
}
