/*
 * Renders one basket product as a row: a product image, then a column holding the name and a price
 * label. Availability drives the look: unavailable products get a dimmed image and grey name and
 * price. priceLabel builds its text from orderPrice and previousPrice, which it brings to a common
 * two-decimal scale so the two can be compared. It picks a colour from that comparison and from
 * availability. In inspection mode, a local drawable stands in for the network image.
 */
package ru.sylavan.app.presentation.welvanex.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.HorizontalSpacer
import app.ui.compose.ProductNameText
import app.ui.compose.VerticalSpacer
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.util.NumbersFormatter
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import java.math.RoundingMode
import kotlin.math.min

@Composable
fun BasketProductPreviewItemDS(
    modifier: Modifier = Modifier,
    localProduct: LocalProduct
) {

    // The alpha is applied only to the image; the name and price show unavailability through their
    // grey colour instead.
    val imageAlpha = if (localProduct.availability) 1.0f else 0.4f

    Row(
        modifier = modifier.padding(
            horizontal = AppPaddings.horizontal,
            vertical = AppPaddings.vertical,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ){

        // The preview and network branches share this modifier, so both get the same clipped card
        // shape, fixed size, placeholder background and dimming.
        val imageModifier = Modifier
            .clip(AppTheme.shapes.cards)
            .size(AppDimens.previewImage)
            .background(AppTheme.colors.placeholder)
            .alpha(imageAlpha)

        // в режиме превью вместо загрузки показывается локальная картинка
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.ic_product_circles),
                contentDescription = null,
                modifier = imageModifier
            )
        } else {
            // One placeholder drawable serves both while loading and on error. ContentScale.Fit
            // keeps the whole picture inside the fixed square.
            GlobusAsyncImage(
                modifier = imageModifier,
                url = localProduct.imagePreview ?: "",
                placeholderRes = R.drawable.ic_product_placeholder,
                errorRes = R.drawable.ic_product_placeholder,
                contentScale = ContentScale.Fit,
            )
        }

        HorizontalSpacer(width = AppPaddings.vertical)

        // weight(1f) lets the text column take all the row width left after the fixed image and
        // the spacer, so long names wrap instead of pushing past the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {

            val color = if (localProduct.availability){
                AppTheme.colors.primaryBlack
            } else {
                AppTheme.colors.regularGrey
            }

            //название
            ProductNameText(
                nameOptional = localProduct.nameOptional ?: "",
                nameRequired = localProduct.nameRequired ?: "",
                style = AppTheme.typography.bodyB1.copy(color = color),
            )

            VerticalSpacer(height = AppPaddings.textSpacing)

            //price
            priceLabel(
                orderPrice = localProduct.orderPrice,
                previousPrice = localProduct.previousPrice,
                quantity = localProduct.quantity,
                availability = localProduct.availability,
            )
        }
    }
}

@Preview
@Composable
fun BasketProductPreviewItemPreview(){

    // The preview is wrapped in AppTheme and a Surface so that AppTheme and the LocalAppColors and
    // LocalAppTypography locals used below are provided.
    val product = createEmptyLocalProduct()

    AppTheme(false) {

        Surface(
            color = LocalAppColors.current.primaryLvl1,
        ) {

            BasketProductPreviewItemDS(localProduct = product)
        }
    }
}

/**
 * orderPrice is taken as-is. previousPrice is divided by 100 before use. Example: 12990 becomes
 * 129.90, rounded half-up to 2 places. A zero previousPrice (a missing previous_price is mapped to
 * 0.0) counts as missing.
 */
@Composable
fun priceLabel(
    orderPrice: Double?,
    previousPrice: Double?,
    quantity: Double,
    availability: Boolean,
){
    //цена из товара в корзине
    val productBasketPrice = orderPrice?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP)

    //цена из глоба
    val priceFromGlob = previousPrice?.takeIf { it > 0.0 }?.toBigDecimal()?.divide(100.0.toBigDecimal())?.setScale(2, RoundingMode.HALF_UP)

    // Both prices have scale 2, so BigDecimal inequality here compares amounts. Without setScale,
    // equals would also compare scale and treat 99.9 and 99.90 as different.
    val label = if (productBasketPrice != null && priceFromGlob != null){
        // When the prices differ, the lower one is shown multiplied by quantity. Example: 120.00
        // and 99.90 with quantity 2 gives 199.80. The equal-price branch below also multiplies the
        // price by quantity.
        if (productBasketPrice != priceFromGlob){
            stringResource(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(min(productBasketPrice.toDouble(), priceFromGlob.toDouble()) * quantity)
            )
        } else {
            stringResource(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(productBasketPrice.toDouble() * quantity)
            )
        }
    }
    else if (productBasketPrice != null){
        // Reached when previousPrice is null or not positive. orderPrice is then shown times
        // quantity, for example 50.00 with quantity 3 gives 150.00.
        stringResource(
            R.string.price_with_currency_pattern,
            NumbersFormatter.formatPrice(productBasketPrice.toDouble() * quantity)
        )
    } else {
        // Reached when orderPrice is null. The divided previousPrice is formatted on its own, with
        // no quantity factor.
        stringResource(
            R.string.price_with_currency_pattern,
            priceFromGlob?.let { NumbersFormatter.formatPrice(it.toDouble()) } ?: ""
        )
    }

    val labelColor = when {
        // Red needs both prices, a difference between them and availability. For example,
        // orderPrice 120.0 and previousPrice 9990 (99.90) on an available item give red.
        productBasketPrice != null && priceFromGlob != null && productBasketPrice != priceFromGlob && availability -> LocalAppColors.current.primaryRed
        // An unavailable item fails the red condition above, so it is always grey, whatever the
        // prices are.
        !availability -> LocalAppColors.current.regularGrey
        else -> LocalAppColors.current.primaryBlack
    }

    // The colour comes from LocalAppColors here, while the item above reads AppTheme.colors.
    Text(
        text = label,
        color = labelColor,
        style = LocalAppTypography.current.titleH3
    )
}
