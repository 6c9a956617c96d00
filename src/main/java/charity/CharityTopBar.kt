/*
 * Draws the charity toolbar with a back arrow whose click sends CommonNavigation.Back through
 * onNavigate.
 */
package charity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

@Composable
internal fun CharityTopBar(onNavigate: (CommonNavigation) -> Unit) {
    // Remembered per onNavigate, so the toolbar keeps the same click object until the callback
    // itself changes.
    val back = remember(onNavigate) { BackNavigationAction(onNavigate) }
    ToolbarWithIcons(
        title = stringResource(R.string.charity),
        leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
        onLeftIconClick = back
    )
}
