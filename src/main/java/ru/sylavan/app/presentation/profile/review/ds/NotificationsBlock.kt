/*
 * Shows a notifications prompt card, with a chevron button labelled for going to settings, and a
 * spacer after it, only while push permission is not granted.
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

internal class NotificationsBlock(
    private val isPushPermissionGranted: () -> Boolean,
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The permission lambda is called each time this block composes, so the card shows the
        // permission as of the latest composition. When permission is granted nothing is drawn,
        // not even the spacer.
        if (!isPushPermissionGranted()) {
            // The click handler is remembered per onAction and emits OnNotificationsBtnClick.
            TitledMessage(
                modifier = Modifier.padding(horizontal = AppPaddings.regular),
                containerColor = AppThemeLocal.AppColorsKey.current.primaryLvl2,
                title = stringResource(R.string.notifications),
                descriptionText = stringResource(R.string.do_you_want_push_notifications),
                isShowActionBttn = true,
                disabledLabel = stringResource(R.string.go_to_settings),
                icon = R.drawable.ic_profile_notification,
                actionBttnIcon = R.drawable.ic_chevron_right,
                actionBttnOnClickAction = remember(onAction) {
                    { onAction(ProfileReviewContractDS.UiAction.OnNotificationsBtnClick) }
                }
            )
            Spacer(Modifier.height(AppPaddings.regular))
        }
    }
}
