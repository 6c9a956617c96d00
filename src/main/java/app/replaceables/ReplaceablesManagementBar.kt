/*
 * Renders the replacement-management toolbar. It shows the fixed short title string and, through
 * showToolbarTitle, the given title. Its end close icon sends Close navigation. Its check card
 * runs onConfirm when every item is chosen and onDismiss when not. The close action is remembered,
 * but the check-card action is rebuilt on each recomposition.
 */
package app.replaceables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementUIState
import search.ui.ProtoToolbar

class ReplaceablesManagementBar(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val title: String,
    private val state: ReplaceablesManagementUIState,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.replacement_managing_short)
        val iconRes = ImageVector.vectorResource(id = R.drawable.ic_close_orange)
        // remember, keyed on onNavigate, keeps one CloseNavigationAction across recompositions
        // until the callback changes.
        val onCloseClick = remember(onNavigate) { CloseNavigationAction(onNavigate) }

        // The ChooseAllToggle is created anew on each recomposition, so it holds the state passed
        // to this instance.
        ProtoToolbar.ToolbarWithIcons(
            title = text,
            showToolbarTitle = title,
            endIcon = iconRes,
            onEndIconClicked = onCloseClick,
            onCheckCardClicked = ChooseAllToggle(
                state = state,
                onAllChosen = onConfirm,
                onNotAllChosen = onDismiss
            ),
        )
    }
}
