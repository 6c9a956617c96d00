/*
 * Draws a fixed line of text in the theme's bodyB4 style and secondary text color, both read from
 * AppThemeLocal on each composition.
 */
package app.ui.input

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppThemeLocal

internal class CaptionText(private val text: String) {
    @Composable
    operator fun invoke() {
        val bodyB4 = AppThemeLocal.typography.bodyB4
        val color = AppThemeLocal.colors.textSecondary
        Text(text = text, color = color, style = bodyB4)
    }
}
