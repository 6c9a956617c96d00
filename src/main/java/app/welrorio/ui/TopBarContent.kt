/*
 * Builds the screen's toolbar with a title and an orange back arrow whose tap sends
 * CommonNavigation.Back; the right icon does nothing.
 */
package app.welrorio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

@Composable
internal fun TopBarContent(onNavigate: (CommonNavigation) -> Unit) {
    val title = stringResource(R.string.individual_promo_screen_title)
    val icon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
    // Keyed on onNavigate, so the same action object is reused across recompositions until the
    // callback changes.
    val onNav = remember(onNavigate) { NavigateBackAction(onNavigate) }

    ToolbarWithIcons(
        title = title,
        leftIcon = icon,
        onLeftIconClick = onNav,
        onRightIconClick = NoOpAction.NO_OP,
    )
}
