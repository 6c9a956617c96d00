/*
 * Renders a fixed-height, full-width purchase button in the buy colours. When enabled it shows a
 * label and a fixed amount; otherwise it shows a progress indicator. The enabled flag both swaps
 * the content and is passed to Button, so clicks are ignored while loading.
 */
package app.counter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppPaddings
import app.ui.compose.withTestTag
import theme.AppTheme

internal object PriceButtons {
    @Composable
    fun PriceButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
        // The label colour onBuyButton takes precedence over the contentColor passed below,
        // because an explicit colour in a Text style overrides the content colour.
        val (textStyle, buttonBackground) =
            AppTheme.typography.tertiaryTextStyle.copy(color = AppTheme.colors.onBuyButton) to AppTheme.colors.buyButton
        // When enabled is false, Material applies its disabled container colours instead of
        // buttonBackground.
        Button(
            modifier = modifier
                .height(AppPaddings.priceButtonHeight)
                .fillMaxWidth(),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonBackground,
                contentColor = AppTheme.colors.primaryButton,
            ),
            shape = AppTheme.shapes.button,
            elevation = ButtonDefaults.buttonElevation(AppPaddings.buttonElevation),
        ) {
            // While the flag is cleared, a loading indicator replaces the price texts.
            if (!enabled) {
                CircularProgressIndicator()
            } else {
                Row {
                    // weight(1F) lets the label fill the row and shrink with an ellipsis, which
                    // leaves the amount at full width at the end.
                    Text(
                        "Заказ на сумму",
                        Modifier
                            .weight(1F)
                            .withTestTag("buttonText"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )
                    // The amount is a fixed literal, not derived from any parameter.
                    Text(
                        "1_000_000_000 \u0420",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        }
    }
}
