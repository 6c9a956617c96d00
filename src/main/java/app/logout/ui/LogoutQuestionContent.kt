/*
 * Renders the logout question as a column: one titled row for logging out of this device, one for
 * all devices, then a primary cancel button. Each row and the button call the matching callback
 * given to the constructor. A spacer separates the rows from the button, and another pads below
 * it.
 */
package app.logout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.titledItem
import ru.sylavan.app.R

class LogoutQuestionContent(
    private val onLogoutThisDevice: () -> Unit,
    private val onLogoutAllDevices: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column {
            // This tag string identifies the row, so changing it changes any lookup made by that
            // tag.
            titledItem(
                modifier = Modifier.withTestTag("logout_question_block_this_device_btn"),
                icon = R.drawable.ic_tenant_phone,
                title = stringResource(R.string.logout_from_this),
                onClick = onLogoutThisDevice
            )
            titledItem(
                modifier = Modifier.withTestTag("logout_question_block_all_devices_btn"),
                icon = R.drawable.ic_logout,
                title = stringResource(R.string.logout_from_all),
                onClick = onLogoutAllDevices
            )
            VerticalSpacer(AppPaddings.contentPadding)
            // Only the button gets horizontal content padding here; the titled rows are given no
            // padding modifier.
            SimpleButton(
                modifier = Modifier
                    .padding(horizontal = AppPaddings.contentPadding),
                text = stringResource(R.string.btn_cancel),
                type = ButtonType.Primary,
                onClick = onCancel
            )
            VerticalSpacer(AppPaddings.bottomSpacing)
        }
    }
}
