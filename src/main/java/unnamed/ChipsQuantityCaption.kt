/*
 * Shows a chip's quantity in regular green with the titleH3 style; a null chip yields an empty
 * string, so the Text still renders.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.domain.model.order.Chips
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun ChipsQuantityCaption(chips: Chips?) {
    Text(
        text = chips?.quantity ?: "",
        color = AppThemeLocal.AppColorsKey.current.regularGreen,
        style = LocalAppTheme.current.titleH3
    )
}
