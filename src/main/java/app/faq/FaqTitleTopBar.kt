/*
 * Unlike FaqQuestionTopBar, here the caller supplies the title directly. A back click sends
 * CommonNavigation.Back through BackNavigationAction2.
 */
package app.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Toolbar with a fixed title and a back icon.
 */
@Composable
internal fun FaqTitleTopBar(title: String, onNavigation: (CommonNavigation) -> Unit) {
    val iconBack = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
    ToolbarWithIcons(
        title = title,
        leftIcon = iconBack,
        onLeftIconClick = remember(onNavigation) { BackNavigationAction2(onNavigation) }
    )
}
