/*
 * Renders the informer of an optional chip in primary black, bodyB2 style, falling back to an
 * empty string when the chip is null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.domain.model.order.Chips
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun ChipsInformerText(chips: Chips?) {
    Text(
        text = chips?.informer ?: "",
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.current.bodyB2
    )
}
