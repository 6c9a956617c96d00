/*
 * Renders the quantity of an optional chip in primary red, titleH3 style, falling back to an empty
 * string when the chip is null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.domain.model.order.Chips
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun ChipsQuantityText(chips: Chips?) {
    Text(
        text = chips?.quantity ?: "",
        color = AppThemeLocal.AppColorsKey.current.primaryRed,
        style = LocalAppTheme.current.titleH3
    )
}
