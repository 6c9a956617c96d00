/*
 * Draws a Spacer that is padded by AppPaddings.spacerPadding and filled with the theme's
 * primaryBlack in a rectangle, with its color read from AppThemeLocal.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppThemeLocal

@Composable
fun LoadingSpinner() {
    val colors = AppThemeLocal.colors
    Spacer(
        modifier = Modifier
            .padding(AppPaddings.spacerPadding)
            .background(colors.primaryBlack, RectangleShape)
    )
}
