package app.ui.input

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppThemeLocal

/**
 * Placeholder of the code input: [text] drawn with [style] in the monospace font.
 */
internal fun monospaceTextLambda(
    style: TextStyle,
    text: String
): @Composable () -> Unit = {
    val style = style.copy(fontFamily = FontFamily(Typeface.MONOSPACE))
    Text(text, color = AppThemeLocal.current.regularBlack, style = style)
}
