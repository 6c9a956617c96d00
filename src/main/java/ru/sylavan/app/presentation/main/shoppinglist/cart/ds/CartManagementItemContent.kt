/*
 * Builds the lazy-list item that lets a user confirm or cancel pending changes. The returned
 * lambda reads the cart UI state and emits either nothing or a column holding a divider above a
 * ChangesManagementItem. Before they reach that item, the confirm and cancel callbacks are each
 * combined with the fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import app.theme.AppPaddings
import app.theme.AppThemeLocal

/**
 * Returns the content lambda instead of emitting UI, so a caller can place it as a list item;
 * state is captured when this function is called.
 */
internal fun CartManagementItemContent(
    state: CartContract.UiState,
    alphaEnabled: MutableState<Boolean>,
    onConfirm: () -> Unit,
    fragment: CartFragmentDS,
    onCancel: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    when {
        // Shown only to a logged-in user who has non-replaceable data
        state.isUserLoggedIn != true || state.nonReplaceableData == null ->
            Unit
        else ->
            Column {
                // Reading alphaEnabled.value during composition means a change to that state
                // recomposes the divider with the new alpha.
                Divider(
                    modifier = Modifier
                        .alpha(alphaEnabled.value)
                        .fillMaxWidth(),
                    color = AppThemeLocal.AppColorsKey.current.primaryLightGrey
                )

                // A null statusText shows as empty text; neither callback is passed through bare,
                // both are combined with the fragment.
                ChangesManagementItem(
                    text = state.nonReplaceableData?.statusText ?: "",
                    onConfirm = onConfirm invokeThenCloseRevealedItems fragment,
                    onCancel = CloseRevealedItemsAction4(onCancel, fragment),
                    modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
                )
            }
    }
}
