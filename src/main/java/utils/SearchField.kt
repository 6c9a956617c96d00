package utils

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppThemeLocal
import app.ui.compose.withTestTag

/* Helpers of the search toolbar's input field (SearchToolbar). */

/** The clear button shows while the field is enabled and focused and holds non-blank text. */
@Composable
fun rememberClearButtonVisible(enabled: Boolean, isFocused: Boolean, isBlank: Boolean): Boolean =
    remember(enabled, isFocused, isBlank) { enabled && isFocused && !isBlank }

/** Tags the search input so UI tests can find it. */
fun Modifier.searchFieldModifier(): Modifier = this.withTestTag("searchInput")

/** Field colours on the theme's palette; no indicator line, the container shape draws the field. */
@Composable
fun searchTextFieldColors(): TextFieldColors {
    val colors = AppThemeLocal.current
    return TextFieldDefaults.colors(
        focusedTextColor = colors.textPrimary,
        unfocusedTextColor = colors.textPrimary,
        focusedContainerColor = colors.primaryLvl2,
        unfocusedContainerColor = colors.primaryLvl2,
        disabledContainerColor = colors.primaryLvl2,
        cursorColor = colors.accent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = colors.textSecondary,
        unfocusedPlaceholderColor = colors.textSecondary,
        focusedLeadingIconColor = colors.textSecondary,
        unfocusedLeadingIconColor = colors.textSecondary,
        focusedTrailingIconColor = colors.textSecondary,
        unfocusedTrailingIconColor = colors.textSecondary,
    )
}
