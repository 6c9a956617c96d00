/*
 * Toolbar for a single FAQ question. The question text becomes the title, and clicking the orange
 * back arrow sends CommonNavigation.Back through onBack.
 */
package app.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

@Composable
internal fun FaqQuestionTopBar(
    question: FaqQuestionDomain?,
    onBack: (CommonNavigation) -> Unit,
) {
    // A null question leaves the title empty.
    val title = question?.questionText.orEmpty()
    val iconBack = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
    ToolbarWithIcons(
        title = title,
        leftIcon = iconBack,
        onLeftIconClick = remember(onBack) { BackNavigationAction(onBack) }
    )
}
