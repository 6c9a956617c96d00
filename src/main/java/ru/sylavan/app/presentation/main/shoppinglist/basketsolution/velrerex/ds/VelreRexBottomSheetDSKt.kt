/*
 * Draws one product row for the sheet: a square image on the left, then a column with a one-line
 * title and a price below it. When isEnabled is false, the image and the price fade to 40% opacity
 * and the title switches to the inactive color, so the row keeps its layout but reads as
 * unavailable. In previews a bundled drawable replaces the network image.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import kotlinx.collections.immutable.ImmutableList

import theme.AppTheme

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.presentation.GPriceComposable

import app.theme.AppDimens
import app.theme.AppPaddings

import app.ui.compose.HorizontalSpacer

@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    title: String,
    priceUnit: String?,
    promotion: ImmutableList<PromotionEntity>?,
    imageUrl: String,
    price: PriceRepresentation?,
    isEnabled: Boolean,
) {
    // One opacity value shared by the image and the price block, so both fade together; the title
    // is dimmed by color instead.
    val alpha = if (isEnabled) 1f else 0.4f
    Row(
        modifier = modifier.padding(vertical = AppPaddings.productItem),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shared by both image branches, so the preview drawable and the loaded image get the same
        // size, card clip, background and fade.
        val imageModifier =
            Modifier
                .size(AppDimens.productImageSize)
                .clip(AppTheme.shapes.cards)
                .background(AppTheme.colors.iconBackground)
                .alpha(alpha)
        // Previews cannot load remote images, so a local drawable is shown instead
        if (LocalInspectionMode.current) {
            // The drawable is a fixed resource, so imageUrl is ignored here, and a placeholder
            // background is added on top of the shared modifier.
            Image(
                painter = painterResource(id = R.drawable.ic_product_circles),
                contentDescription = null,
                modifier = imageModifier.background(AppTheme.colors.placeholder),
            )
        } else {
            // The same placeholder drawable is shown while loading and when loading fails; Fit
            // scaling keeps the whole picture inside the square.
            GlobusAsyncImage(
                modifier = imageModifier,
                url = imageUrl,
                placeholderRes = R.drawable.ic_product_placeholder,
                errorRes = R.drawable.ic_product_placeholder,
                contentScale = ContentScale.Fit,
            )
        }
        HorizontalSpacer(width = AppDimens.productImageSpacing)

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Capped at one line with an ellipsis, so a long name cannot push the price down.
            Text(
                text = title,
                color = if (isEnabled) AppTheme.colors.textPrimary else AppTheme.colors.inactive,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyB3,
            )

            // Unit, promotions and price go in unformatted, nulls included; the top padding reuses
            // the row's vertical padding value.
            GPriceComposable(
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .padding(top = AppPaddings.productItem)
                        .alpha(alpha),
                priceCurrency = priceUnit,
                promotion = promotion,
                price = price,
            )
        }
    }
}
