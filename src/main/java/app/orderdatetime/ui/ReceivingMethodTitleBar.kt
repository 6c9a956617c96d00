/*
 * Draws a toolbar with a close icon that sends CommonNavigation.Back and a title chosen by the
 * header's receiving method.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import search.ui.ToolbarWithIcons

@NonRestartableComposable
@Composable
fun ReceivingMethodTitleBar(
    header: Header?,
    onNavigate: (CommonNavigation) -> Unit,
) {
    // Only a header whose contextType equals the PICK_UP code gets the pick-up title. A null
    // header or any other context type falls back to the delivery title.
    ToolbarWithIcons(
        title = if (header?.contextType == SelectedReceivingMethod.PICK_UP.code)
            stringResource(R.string.pick_up_date_time)
        else
            stringResource(R.string.delivery_date_time),
        leftIcon = ImageVector.vectorResource(R.drawable.ic_close_orange),
        onLeftIconClick = { onNavigate(CommonNavigation.Back) }
    )
}
