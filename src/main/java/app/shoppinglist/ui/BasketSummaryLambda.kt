package app.shoppinglist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.counter.ButtonType
import app.counter.SimpleButton
import theme.AppTheme as l1_2
import app.theme.AppDimens
import kotlin.jvm.internal.Lambda
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.presentation.widget.ds.CartAndDeliveryProgressBar
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer

/**
 * Composable content lambda for the basket summary: prices, an optional service fee row, the
 * checkout and free delivery progress bar, and a back-to-shopping button. All values are captured
 * at construction, so a change means building a new instance.
 */
class BasketSummaryLambda(
    private val basketPrice: Double,
    private val serviceChargePrice: Double,
    private val minPrice: Int,
    private val hasExactPrice: Boolean,
    private val threshold: Int,
    private val currentTotal: Double,
    private val changedFlags: Int,
    private val onBackToShopping: () -> Unit,
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Rounds half up to two decimals and swaps the dot for a comma; e.g. 12.345 becomes
        // "12,35" and 7.0 becomes "7,00".
        val basketPriceFormatted = stringResource(
            R.string.price_with_currency_pattern,
            basketPrice.toBigDecimal()
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
                .replace('.', ',')
        )

        val serviceChargePriceFormatted = stringResource(
            R.string.price_with_currency_pattern,
            serviceChargePrice.toBigDecimal()
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
                .replace('.', ',')
        )

        // The "from" pattern is used only when minPrice is 0 and the price is not exact; otherwise
        // the plain price pattern is used.
        val freeDeliveryString =
            if (minPrice == 0) {
                if (hasExactPrice) {
                    stringResource(R.string.price_with_currency_pattern, threshold.toString())
                } else {
                    stringResource(R.string.from_price_with_currency_pattern, threshold.toString())
                }
            } else {
                stringResource(R.string.price_with_currency_pattern, threshold.toString())
            }
        val forOrder = stringResource(R.string.from_price_with_currency_pattern, minPrice.toString())
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.basket_summary),
                color = l1_2.b().i,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = l1_2.d().e
            )
            HorizontalSpacer(width = AppDimens.itemSpacing)
            Text(
                modifier = Modifier.align(Alignment.Bottom).wrapContentWidth(Alignment.End),
                text = basketPriceFormatted,
                color = l1_2.b().i,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = l1_2.d().c
            )
        }

        // The fee row and its spacer appear only for a strictly positive fee; zero or negative
        // fees are hidden.
        if (serviceChargePrice > 0.0) {
            VerticalSpacer(height = AppDimens.itemSpacing)
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.service_fee),
                    color = l1_2.b().i,
                    style = l1_2.d().e
                )
                Text(
                    text = serviceChargePriceFormatted,
                    color = l1_2.b().i,
                    style = l1_2.d().c
                )
            }
        }

        VerticalSpacer(height = AppDimens.sectionSpacing)

        // Divides by threshold as a Float, so a zero threshold yields Infinity or NaN instead of
        // throwing; this raw value is also passed to the bar unclamped.
        val currentCheckoutPossibleProgress = currentTotal.toFloat() / threshold
        // Share of the way from threshold to minPrice; e.g. total 1500, threshold 1000, minPrice
        // 3000 gives 500 / 2000 = 0.25.
        val currentFreeDeliveryProgress =
            (currentTotal.toFloat() - threshold.toFloat()) / (minPrice - threshold.toFloat())
        // The top segment takes 30% of the bar and the bottom 70%, matching the weights passed
        // below; e.g. total 500 of threshold 1000 gives 0.3 * 0.5 = 0.15, and the 1500 example
        // gives 0.3 + 0.7 * 0.25 = 0.475.
        val newTopProgress = when {
            hasExactPrice -> currentCheckoutPossibleProgress
            currentTotal.toFloat() < threshold.toFloat() -> (0.3f * currentCheckoutPossibleProgress).coerceIn(0f..1f)
            else -> (0.3f + 0.7f * (currentFreeDeliveryProgress)).coerceIn(0f..1f)
        }
        CartAndDeliveryProgressBar(
            topProgressCompleted =hasExactPrice,
            newTopProgressWeight = 0.3f,
            currentCheckoutPossibleProgress = currentCheckoutPossibleProgress,threshold = freeDeliveryString, forOrder = forOrder,
            newBottomProgressWeight = 0.7f,
            bottomProgressCompleted = !hasExactPrice && minPrice != 0,
            currentFreeDeliveryProgress = currentFreeDeliveryProgress,
            progress = newTopProgress
        )
        VerticalSpacer(height = AppDimens.buttonSpacing)
        SimpleButton(
            modifier = Modifier,
            text = stringResource(id = R.string.back_to_shopping),
            type = ButtonType.Primary,
            onclick = onBackToShopping
        )
    }

}
