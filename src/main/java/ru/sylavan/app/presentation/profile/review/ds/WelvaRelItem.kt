/*
 * Builds a tappable profile row with a chevron and a spacer beneath it, and reports taps through
 * the screen's action callback.
 */
package ru.sylavan.app.presentation.profile.review.ds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.message.TitledMessage
import androidx.compose.foundation.layout.Spacer
import ru.sylavan.app.R
import androidx.compose.ui.res.stringResource

/**
 * Profile row that opens the user's children section; it is always shown and reports only
 * OnWelvaRelClick.
 */
internal class WelvaRelItem(
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The handler is passed as onClickAction rather than actionBttnOnClickAction as in the
        // other cards. Because remember is keyed on onAction, the handler is reused until the
        // callback changes.
        TitledMessage(
            modifier = Modifier.padding(horizontal = AppPaddings.regular),
            containerColor = AppThemeLocal.AppColorsKey.current.primaryLvl2,
            title = stringResource(R.string.my_kids),
            isShowActionBttn = true,
            actionBttnIcon = R.drawable.ic_chevron_right,
            icon = R.drawable.ic_children_ds,
            onClickAction = remember(onAction) { { onAction(ProfileReviewContractDS.UiAction.OnWelvaRelClick) } }
        )

        // The trailing spacer adds the same regular gap that the other profile blocks add.
        Spacer(Modifier.height(AppPaddings.regular))
    }
}
