/*
 * Draws the profile group for a lazy-list item from the state snapshot. A null isUserLoggedIn
 * counts as logged out, so the login row shows until the login state is known. MoreGroupsListItem,
 * by contrast, leaves the help group out in that case.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MoreProfileGroupItem(
    private val state: MoreContract.UiState,
    private val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        MoreProfileGroupView(
            isUserLoggedIn = state.isUserLoggedIn == true,
            onNavigate = onNavigate
        )
    }
}
