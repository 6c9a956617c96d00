/*
 * Always draws the online-purchase section header, with an info icon and a spacer below it; it
 * takes no state.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import androidx.compose.foundation.layout.Spacer
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.profile.review.items.ProfileHeaderItem
import androidx.compose.ui.res.stringResource

internal class OnlinePurchaseHeader(
    private val onNavigation: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Unlike the action-driven blocks, this click goes straight to the navigation callback.
        ProfileHeaderItem(
            modifier = Modifier.padding(horizontal = AppPaddings.regular),
            title = stringResource(R.string.for_online_purchase),
            iconRes = R.drawable.ic_info,
            onClick = remember(onNavigation) {
                {
                    // ProfileNavigation.ToContextChangeDialog is passed where a CommonNavigation
                    // is expected. The remembered lambda is rebuilt only when onNavigation
                    // changes.
                    onNavigation(ProfileReviewContractDS.ProfileNavigation.ToContextChangeDialog)
                }
            }
        )

        Spacer(Modifier.height(AppPaddings.regular))
    }
}
