/*
 * Builds a composable lambda that shows text in the given style switched to the platform monospace
 * font and coloured with the theme's regularBlack; the style is copied, so the caller's instance
 * is left unchanged.
 */
package app.ui.input

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppThemeLocal

internal fun cardCodeTextLambda(
    style: TextStyle,
    text: String
): @Composable () -> Unit = {
    val style = style.copy(fontFamily = FontFamily(Typeface.MONOSPACE))
    val color = AppThemeLocal.current.regularBlack
    Text(text, color = color, style = style)
}
