/*
 * Renders the section's toolbar with the section name as title and a back-arrow icon on the left
 * that sends CommonNavigation.Back.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.staticpages.model.SectionVO
import search.ui.ToolbarWithIcons

/**
 * Composable content for top bar
 */
class SectionTopBarContent(
    private val section: SectionVO?,
    private val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A null section yields an empty title.
        val title = section?.name ?: ""
        val navigationIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange)
        // Remembering by onNavigate keeps the same action across recompositions until the handler
        // changes.
        val onBack = remember(onNavigate) { BackNavigationAction(onNavigate) }
        
        ToolbarWithIcons(
            title = title,
            leftIcon = navigationIcon,
            onLeftIconClick = onBack
        )
    }
}
