/*
 * Shows a toolbar titled with the receivers string and a back arrow on the left. Tapping the arrow
 * passes CommonNavigation.Back to onNavigate, and the caller performs the actual navigation.
 */
package receiverinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

@Composable
fun ReceiverInfoTopBar(
    onNavigate: (CommonNavigation) -> Unit
) {
    ToolbarWithIcons(
        title = stringResource(R.string.receivers),
        leftIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange),
        onLeftIconClick = {
            onNavigate(CommonNavigation.Back)
        }
    )
}
