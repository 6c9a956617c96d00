/*
 * Draws the toolbar of the individual offer screen with its title and a close icon on the left.
 * Tapping the icon sends CommonNavigation.Back to the navigation callback.
 */
package braveno

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import resources.StringResources
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

class TopBarContent(
    private val navigation: (CommonNavigation) -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // actionIcon1 is an empty composable, so nothing is drawn in that slot.
        ToolbarWithIcons(
            title = StringResources.string(R.string.individual_offer_title),
            iconLeft = ImageVector.vectorResource(R.drawable.ic_close_orange),
            navigationAction = { navigation(CommonNavigation.Back) },
            actionIcon1 = {},
        )
    }
}
