/*
 * Renders a product price in Compose. It shows the main price with its currency, an optional
 * struck-through price and promotion text, and a separate prefix block of offer badges and a
 * crossed price. Both public composables first call resolveCrossedPrice, which reads the price
 * style and formats the additional value. When the style demands a crossed price that has no
 * value, GPriceComposable draws a fixed-height placeholder and PricePrefix draws nothing.
 * Otherwise GPriceComposable formats the main value and currency and passes plain strings and a
 * color to GPriceComposableInner for layout.
 */
package ru.sylavan.app.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation.Companion.getSpecialColorResourceId
import ru.sylavan.app.data.model.response.secondlevel.getChipsText
import ru.sylavan.app.data.model.response.secondlevel.getOfferPromotionForOfferBadge
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.NumbersFormatter
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.paddedSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

@Composable
@Suppress("LongParameterList")
fun GPriceComposable(
    modifier: Modifier = Modifier.padding(top = AppPaddings.priceTop),
    priceCurrency: String?,
    promotion: ImmutableList<PromotionEntity>?,
    price: PriceRepresentation?,
    hideCrossedPrice: Boolean = true,
    showSpecial: Boolean = true,
    currencyTextStyle: TextStyle = AppTheme.typography.hintC4,
    specialTextStyle: TextStyle = AppTheme.typography.hintC4,
    mainTextStyle: TextStyle = AppTheme.typography.titleH3,
) {
    // The pair is (formatted crossed string or null, style wants a crossed price). For example,
    // style SPECIAL_REGULAR_CROSSED with no additionalValue gives (null, true), which takes the
    // placeholder branch below.
    val (crossedPrice, showCrossedPrice) = resolveCrossedPrice(price)

    // Instead of a price, only a spacer with a minimum height of AppDimens.emptyPriceHeight is
    // drawn.
    if (showCrossedPrice && crossedPrice == null) {
        PriceSpacer(modifier = modifier)
        return
    }

    // The extension accepts a nullable price, so the color resource is resolved before the main
    // value is checked.
    val specialColorResId = price.getSpecialColorResourceId()
    val actualPrice = price?.mainValue?.toInt()

    // A missing main value is reported through CrashReporter and replaced by a spacer of
    // AppDimens.missingPriceSpacing, so nothing below runs without a price.
    if (actualPrice == null) {
        CrashReporter.log("actualPrice is null")
        paddedSpacer(modifier = modifier, size = AppDimens.missingPriceSpacing)
        return
    }

    val specialPrice = promotion?.getChipsText()
    val priceStr = NumbersFormatter.formatKopecksToRub(actualPrice)
    // A null or blank currency falls back to the plain ruble string; otherwise the value is
    // inserted into the currency_with_uom_short template.
    val currency = priceCurrency?.takeIf { !it.isBlank() }
        ?.let { stringResource(R.string.currency_with_uom_short, it) }
        ?: stringResource(R.string.currency_rubble)

    GPriceComposableInner(
        modifier = modifier,
        showCrossedPrice = !hideCrossedPrice,
        crossedPrice = crossedPrice,
        mainPrice = priceStr,
        currency = currency,
        color = colorResource(specialColorResId),
        showSpecial = showSpecial,
        specialPrice = specialPrice,
        currencyTextStyle = currencyTextStyle,
        specialTextStyle = specialTextStyle,
        mainTextStyle = mainTextStyle,
    )
}

@Composable
fun PricePrefix(
    modifier: Modifier = Modifier,
    showOffer: Boolean?,
    promotion: ImmutableList<PromotionEntity>?,
    textStyle: TextStyle = AppTheme.typography.hintC4,
    showBadges: Boolean = true,
    price: PriceRepresentation?,
) {
    val (crossedPrice, showCrossedPrice) = resolveCrossedPrice(price)
    if (showCrossedPrice && crossedPrice == null) return

    // Badges are built only when showOffer is exactly true, so null counts as false. Absent or
    // empty priceComments give null, and null entries are dropped.
    val badges = if (showOffer == true) {
        promotion.getOfferPromotionForOfferBadge()
            ?.priceComments
            .takeIf { !it.isNullOrEmpty() }
            ?.let { comments ->
                comments.filterNotNull().toPersistentList()
            }
    } else null

    Column(
        modifier = modifier,
    ) {
        // Computed badges are still hidden when showBadges is false.
        if (!badges.isNullOrEmpty() && showBadges) {
            Column {
                badges.forEach { badgeText ->
                    Text(
                        text = badgeText,
                        color = AppTheme.colors.textAccent,
                        style = textStyle,
                    )
                }
            }
        }

        // Unlike GPriceComposable, this block follows the style flag from resolveCrossedPrice.
        if (showCrossedPrice && crossedPrice != null) {
            Text(
                text = crossedPrice,
                color = AppTheme.colors.textAccent,
                style = textStyle.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}

/**
 * sizeIn sets only a minimum height, so content or the caller's modifier can still make it taller.
 */
@Composable
private fun PriceSpacer(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier.sizeIn(
            minHeight = AppDimens.emptyPriceHeight,
        )
    )
}

@Composable
@Suppress("LongParameterList")
private fun GPriceComposableInner(
    modifier: Modifier = Modifier,
    showCrossedPrice: Boolean,
    crossedPrice: String?,
    mainPrice: String,
    currency: String,
    color: Color,
    showSpecial: Boolean,
    specialPrice: String?,
    currencyTextStyle: TextStyle,
    specialTextStyle: TextStyle,
    mainTextStyle: TextStyle,
) {
    Column(
        modifier = modifier,
    ) {
        // Bottom alignment lines up the larger main price with the smaller currency and crossed
        // texts along their lower edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = mainPrice,
                modifier = Modifier.withTestTag("textViewPrice"),
                style = mainTextStyle,
                maxLines = 1,
                color = color,
            )
            VerticalSpacer(AppDimens.priceCurrencyGap)
            // Only the currency text ellipsizes; the main price is limited to one line with the
            // default overflow.
            Text(
                text = currency,
                style = currencyTextStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = color,
            )
            if (showCrossedPrice && crossedPrice != null) {
                VerticalSpacer(AppDimens.crossedPriceGap)
                Text(
                    text = crossedPrice,
                    color = AppTheme.colors.textAccent,
                    style = AppTheme.typography.hintC4.copy(textDecoration = TextDecoration.LineThrough),
                )
            }
        }
        // The special text sits below the row in primaryRed, whatever color the main price uses.
        if (showSpecial && specialPrice != null) {
            Text(
                text = specialPrice,
                color = AppTheme.colors.primaryRed,
                style = specialTextStyle,
            )
        }
    }
}

/**
 * Resolves the crossed price string and whether the price style asks for a crossed price.
 *
 * @param price Price representation containing style and additional value
 * @return Pair of (crossedPriceString, showCrossedPrice)
 */
@Composable
private fun resolveCrossedPrice(price: PriceRepresentation?): Pair<String?, Boolean> {
    // The when has no else branch, so each new Style constant must be added here with a decision
    // on whether it shows a crossed price.
    val showCrossed = when (price?.style) {
        null -> false
        Style.REGULAR, Style.SPECIAL, Style.SPECIAL_REGULAR -> false
        Style.SPECIAL_REGULAR_CROSSED -> true
    }
    // The value is formatted regardless of style, and a null additionalValue yields null.
    // stringResource is why this helper must be @Composable.
    val formattedValue = price?.additionalValue?.toInt()
        ?.let { NumbersFormatter.formatKopecksToRub(it) }
        ?.let { priceStr ->
            stringResource(R.string.crossed_price, priceStr)
        }
    return formattedValue to showCrossed
}
