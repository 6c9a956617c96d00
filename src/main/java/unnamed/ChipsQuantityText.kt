package unnamed

import androidx.compose.runtime.Composable
import d2.b
import ru.sylavan.app.domain.model.order.Chips
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * Shows the chips quantity in red; a null chips value renders an empty string.
 */
@Composable
fun ChipsQuantityText(chips: Chips?) {
    b(
        text = chips?.quantity ?: "",
        color = AppThemeLocal.AppColorsKey.current.primaryRed,
        style = LocalAppTheme.current.titleH3
    )
}
