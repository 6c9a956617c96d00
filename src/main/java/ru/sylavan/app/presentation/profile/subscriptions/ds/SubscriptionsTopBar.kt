/*
 * Builds the screen's toolbar, a titled bar whose back icon sends a back navigation request
 * through onNavigate. The back icon is disabled while interaction is blocked, and the right icon
 * gets a no-op action.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import subscriptions.BackNavigationAction
import subscriptions.EmptyAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

// ===== TopBar =====
@Composable
public fun SubscriptionsTopBar(onNavigate: (CommonNavigation) -> Unit, isInteractionBlocked: Boolean) {
    val title: String = stringResource(id = R.string.manage_subscriptions)
    val backIcon: ImageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange)
    // Remembered per onNavigate, so the toolbar receives the same click action across
    // recompositions.
    val onBackClick = remember(onNavigate) { BackNavigationAction(onNavigate) }
    ToolbarWithIcons(
        title = title,
        leftIcon = backIcon,
        onLeftIconClick = onBackClick,
        leftIconEnabled = !isInteractionBlocked,
        onRightIconClick = EmptyAction
    )
}
