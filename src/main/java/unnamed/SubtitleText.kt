/*
 * Shows a body-style subtitle in primary black.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.LocalAppColors
import app.theme.LocalAppTheme

@Composable
fun SubtitleText(text: String?) {
    // A null text becomes an empty Text rather than leaving the composable out.
    val displayText = text ?: ""

    Text(
        text = displayText,
        style = LocalAppTheme.current.bodyB2,
        color = LocalAppColors.current.primaryBlack
    )
}
