/*
 * Composable top bar for the stores screen: a toolbar titled with the stores string and a close
 * icon on the left whose click navigates back.
 */
package app.stores.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

class StoresTopBarComposable(
    private val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        // remember, keyed on onNavigate, reuses one BackNavigationAction across recompositions and
        // builds a new one only when the handler changes.
        ToolbarWithIcons(
            title = stringResource(R.string.stores),
            leftIcon = ImageVector.vectorResource(R.drawable.ic_close_orange),
            onLeftIconClick = remember(onNavigate) { BackNavigationAction(onNavigate) }
        )
    }
}
