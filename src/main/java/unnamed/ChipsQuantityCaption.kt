package unnamed

import androidx.compose.runtime.Composable
import d2.b
import ru.sylavan.app.domain.model.order.Chips
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * Same as the red quantity text but in green; null chips render empty text.
 */
@Composable
fun ChipsQuantityCaption(chips: Chips?) {
    b(
        text = chips?.quantity ?: "",
        color = AppThemeLocal.AppColorsKey.current.regularGreen,
        style = LocalAppTheme.current.titleH3
    )
}
