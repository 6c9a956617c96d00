/*
 * Draws the static page toolbar with the page name as its title and a close icon on the left.
 * Clicking the icon sends a Close navigation tagged with the static page screen.
 */
package app.staticpages.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.staticpages.model.PageVO
import search.ui.ToolbarWithIcons

class StaticPageTopBarLambda(
    private val page: PageVO?,
    private val onNavigate: (CommonNavigation) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // A null page gives an empty title rather than failing.
        ToolbarWithIcons(
            title = page?.pageName.orEmpty(),
            leftIcon = ImageVector.vectorResource(id = ru.sylavan.app.R.drawable.ic_close_orange_rounded),
            onLeftIconClick = { onNavigate(CommonNavigation.Close(EcomScreen.STATIC_PAGE)) }
        )
    }
}
