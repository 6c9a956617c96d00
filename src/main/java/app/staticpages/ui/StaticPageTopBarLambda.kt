package app.staticpages.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.staticpages.model.PageVO
import search.ui.ProtoToolbar

/**
 * Top bar for a static page; a null page still renders the toolbar, just with an empty title.
 */
class StaticPageTopBarLambda(
    private val page: PageVO?,
    private val onNavigate: (CommonNavigation) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ProtoToolbar.ToolbarWithIcons(
            title = page?.pageName.orEmpty(),
            navigationIcon = painterResource(id = ru.sylavan.app.R.drawable.ic_close_orange_rounded),
            navigationClick = { onNavigate(CommonNavigation.Close(EcomScreen.STATIC_PAGE)) }
        )
    }
}
