/*
 * Draws the kids screen toolbar, whose back arrow sends CommonNavigation.Back to the caller's
 * navigation handler.
 */
package app.welvarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

@Composable
internal fun WelvaRelScreenContent(
    onNavigate: (CommonNavigation) -> Unit
) {
    // No right icon is passed and its click handler is empty, so only the back arrow reacts.
    ToolbarWithIcons(
        title = stringResource(R.string.my_kids),
        leftIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
        onLeftIconClick = { onNavigate(CommonNavigation.Back) },
        onRightIconClick = {}
    )
}
