/*
 * Shows a toolbar titled with the working hours string and an orange back arrow on the left;
 * tapping the arrow sends CommonNavigation.Back through onNavigate.
 */
package app.stores.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

/**
 * The working hours toolbar.
 */
@Composable
fun WorkingHoursScreenLambda(
    onNavigate: (CommonNavigation) -> Unit
) {
    // Both resources are looked up during composition, so they follow the current locale and
    // configuration.
    val title = stringResource(R.string.working_hours)
    val icon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
    // The back action is remembered until onNavigate changes
    val onBack = remember(onNavigate) { { onNavigate(CommonNavigation.Back) } }
    ToolbarWithIcons(
        title = title,
        leftIcon = icon,
        onLeftIconClick = onBack
    )
}
