package app.jalsanex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

/**
 * Toolbar content with only a leading close icon and an empty title.
 */
class CloseButtonContent(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        val icon = painterResource(R.drawable.ic_close_orange)
        ToolbarWithIcons(
            title = "",
            leadingIcon = icon,
            onLeadingClicked = remember(onNavigate) { BackNavigationAction(onNavigate) },
            matchViewParentWidth = true,
        )
    }
}
