package app.shoppinglist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.counter.ButtonType
import app.counter.SimpleButton
import theme.AppTheme
import app.theme.AppDimens
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.presentation.widget.ds.CartAndDeliveryProgressBar
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer

/**
 * Basket summary content: prices, an optional service fee row, the checkout and free delivery
 * progress bar, and a back-to-catalog button.
 */
@Composable
fun BasketSummaryLambda(
    basketPrice: Double,
    shipPrice: Double,
    minimumOrderPrice: Int,
    isPickup: Boolean,
    freeShipPrice: Int,
    sum: Double,
    goToCatalog: () -> Unit,
) {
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
        shipPrice.toBigDecimal()
            .setScale(2, RoundingMode.HALF_UP)
            .toString()
            .replace('.', ',')
    )

    // The "from" pattern is used only when minimumOrderPrice is 0 and the price is not exact; otherwise
    // the plain price pattern is used.
    val freeDeliveryString =
        if (minimumOrderPrice == 0) {
            if (isPickup) {
                stringResource(R.string.price_with_currency_pattern, freeShipPrice.toString())
            } else {
                stringResource(R.string.from_price_with_currency_pattern, freeShipPrice.toString())
            }
        } else {
            stringResource(R.string.price_with_currency_pattern, freeShipPrice.toString())
        }
    val forOrder = stringResource(R.string.from_price_with_currency_pattern, minimumOrderPrice.toString())
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.basket_summary),
            color = AppTheme.colors.primaryBlack,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.bodyB2
        )
        HorizontalSpacer(width = AppDimens.itemSpacing)
        Text(
            modifier = Modifier.align(Alignment.Bottom).wrapContentWidth(Alignment.End),
            text = basketPriceFormatted,
            color = AppTheme.colors.primaryBlack,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = AppTheme.typography.titleH3
        )
    }

    // The fee row and its spacer appear only for a strictly positive fee; zero or negative
    // fees are hidden.
    if (shipPrice > 0.0) {
        VerticalSpacer(height = AppDimens.itemSpacing)
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.service_fee),
                color = AppTheme.colors.primaryBlack,
                style = AppTheme.typography.bodyB2
            )
            Text(
                text = serviceChargePriceFormatted,
                color = AppTheme.colors.primaryBlack,
                style = AppTheme.typography.titleH3
            )
        }
    }

    VerticalSpacer(height = AppDimens.sectionSpacing)

    // Divides by freeShipPrice as a Float, so a zero freeShipPrice yields Infinity or NaN instead of
    // throwing; this raw value is also passed to the bar unclamped.
    val currentCheckoutPossibleProgress = sum.toFloat() / freeShipPrice
    // Share of the way from freeShipPrice to minimumOrderPrice; e.g. total 1500, freeShipPrice
    // 1000, minimumOrderPrice 3000 gives 500 / 2000 = 0.25.
    val currentFreeDeliveryProgress =
        (sum.toFloat() - freeShipPrice.toFloat()) / (minimumOrderPrice - freeShipPrice.toFloat())
    // The top segment takes 30% of the bar and the bottom 70%, matching the weights passed
    // below; e.g. total 500 of freeShipPrice 1000 gives 0.3 * 0.5 = 0.15, and the 1500 example
    // gives 0.3 + 0.7 * 0.25 = 0.475.
    val newTopProgress = when {
        isPickup -> currentCheckoutPossibleProgress
        sum.toFloat() < freeShipPrice.toFloat() -> (0.3f * currentCheckoutPossibleProgress).coerceIn(0f..1f)
        else -> (0.3f + 0.7f * (currentFreeDeliveryProgress)).coerceIn(0f..1f)
    }
    CartAndDeliveryProgressBar(
        isPickUp =isPickup,
        pickupProgressValue = 0.3f,
        pointProgress = currentCheckoutPossibleProgress,pointPriceValue = freeDeliveryString, maxPriceValue = forOrder,
        deliveryProgressValue = 0.7f,
        isFreeDelivery = !isPickup && minimumOrderPrice != 0,
        deliveryProgress = currentFreeDeliveryProgress,
        spacing = newTopProgress
    )
    VerticalSpacer(height = AppDimens.buttonSpacing)
    SimpleButton(
        modifier = Modifier,
        text = stringResource(id = R.string.back_to_shopping),
        type = ButtonType.Primary,
        onClick = goToCatalog
    )
}
