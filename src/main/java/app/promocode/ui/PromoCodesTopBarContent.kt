package app.promocode.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

class PromoCodesTopBarContent(
    val onNavigate: (CommonNavigation) -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    @Composable override fun invoke(composer: Composer, value: Int) {
        // Skips only when the low flags say unchanged and the composer allows skipping.
        if ((value and 0x0B) != 0x02 || !composer.skipping) {
            val title = stringResource(id = R.string.promocodes)
            val navigationIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange)
            // Keyed on onNavigate, so a new back action is built only when that callback changes.
            val onBack = remember(onNavigate) { BackNavigationAction(onNavigate) }
            ToolbarWithIcons(
                title = title,
                navigationIcon = navigationIcon,
                onNavigationClick = onBack,
                onActionClick = NoOpAction,
            )
        } else {
            // Without this the group's slots would be left unread while skipping.
            composer.skipToGroupEnd()
        }
    }
}
