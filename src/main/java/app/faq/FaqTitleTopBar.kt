package app.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Toolbar with a fixed title and a back icon placed on the end side.
 */
private class FaqTitleTopBar(private val title: String, private val onBack: (CommonNavigation) -> Unit) : () -> Unit {
    @Composable
    override fun invoke() {
        val iconBack = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
        ToolbarWithIcons(
            title = title,
            iconEnd = iconBack,
            actionRightBtn = remember(onBack) { BackNavigationAction2(onBack) }
        )
    }
}
