package app.mycards.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

/**
 * Top bar content: title, back arrow and a remembered back action.
 */
class MyCardsTopBarLambda(
    val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.my_cards)
        val navigationIcon = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange)
        // The back action is rebuilt only when the handler changes, so the toolbar keeps one
        // stable lambda between recompositions.
        val onBackClick = remember(onNavigate) { BackNavigationAction(onNavigate) }
        ToolbarWithIcons(
            title = title,
            leftIcon = navigationIcon,
            onLeftIconClick = onBackClick
        )
    }
}
