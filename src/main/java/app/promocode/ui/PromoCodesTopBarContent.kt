/*
 * Builds the promo-codes toolbar from a localized title and a back-arrow vector on the left that
 * navigates back. Its right-side click does nothing.
 */
package app.promocode.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import search.ui.ToolbarWithIcons

@Composable
fun PromoCodesTopBarContent(
    onNavigate: (CommonNavigation) -> Unit,
) {
    val title = stringResource(id = R.string.promocodes)
    val navigationIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange)
    // Keyed on onNavigate, so recompositions reuse the same BackNavigationAction until a different
    // navigation lambda arrives.
    val onBack = remember(onNavigate) { BackNavigationAction(onNavigate) }
    ToolbarWithIcons(
        title = title,
        leftIcon = navigationIcon,
        onLeftIconClick = onBack,
        onRightIconClick = NoOpAction,
    )
}
