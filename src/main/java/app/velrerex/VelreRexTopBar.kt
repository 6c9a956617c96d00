/*
 * Shows the basket merge toolbar with its title, where both the left icon and the orange close
 * icon on the right navigate back.
 */
package app.velrerex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

@Composable
fun VelreRexTopBar(onNavigate: (CommonNavigation) -> Unit) {
    // One remembered VelreRexBackAction serves both icons and is rebuilt only when onNavigate
    // changes.
    val onClose = remember(onNavigate) { VelreRexBackAction(onNavigate) }
    ToolbarWithIcons(
        title = stringResource(R.string.basket_combination_title),
        onLeftIconClick = onClose,
        rightIconRes = R.drawable.ic_close_orange_rounded,
        onRightIconClick = onClose,
    )
}
