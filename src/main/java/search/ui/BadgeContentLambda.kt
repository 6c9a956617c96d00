package search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppThemeLocal
import theme.LocalAppColors as LocalGlobusColors

/**
 * A null badgeCounter shows as an empty badge text rather than hiding the badge.
 */
fun badgeContent(
    navigationItem: NavigationItem
): @Composable RowScope.() -> Unit = {
    Text(
        text = navigationItem.badgeCounter ?: "",
        color = LocalGlobusColors.current.badgeText,
        style = AppThemeLocal.current.badgeStyle,
    )
}
