/*
 * Picks a title color for a theme mode from two configured TitleColor values and turns it into a
 * Color from AppTheme. It must run in a composable because the system dark-theme check is a
 * composable call.
 */
package ru.sylavan.app.domain.model

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme
import ru.sylavan.app.data.model.response.TitleColor

data class CatalogUIConfigDomain(
    val lightThemeTitleColor: TitleColor,
    val darkThemeTitleColor: TitleColor
) {
    @Composable
    fun getTitleColorForThemeMode(themeMode: Int): Color {
        // 1 selects the light theme, 2 the dark theme, anything else follows the system setting
        val colorTitle = when (themeMode) {
            1 -> lightThemeTitleColor
            2 -> darkThemeTitleColor
            else -> {
                if (isSystemInDarkTheme()) {
                    darkThemeTitleColor
                } else {
                    lightThemeTitleColor
                }
            }
        }

        // For example, mode 2 with darkThemeTitleColor White yields regularWhite. There is no else
        // branch, so every TitleColor value needs its own case.
        return when (colorTitle) {
            TitleColor.White -> AppTheme.colors.regularWhite
            TitleColor.Black -> AppTheme.colors.regularBlack
        }
    }

}
