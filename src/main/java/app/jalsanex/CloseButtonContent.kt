/*
 * Draws a toolbar with an empty title whose left icon is an orange close drawable; tapping that
 * icon sends back navigation.
 */
package app.jalsanex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

class CloseButtonContent(
    private val onNavigate: (CommonNavigation) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val icon = ImageVector.vectorResource(R.drawable.ic_close_orange)
        // The click action is remembered with onNavigate as its key, so the same instance survives
        // recomposition until the handler changes.
        ToolbarWithIcons(
            title = "",
            leftIcon = icon,
            onLeftIconClick = remember(onNavigate) { BackNavigationAction(onNavigate) },
        )
    }
}
