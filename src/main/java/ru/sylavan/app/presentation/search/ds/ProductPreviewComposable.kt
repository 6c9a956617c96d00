/*
 * Builds one search result row from SearchProductPreview and the display fields passed beside it.
 * Every tap goes through onPreviewClick: the row calls it with onAddToCart and calls onAddToCart
 * itself only when the check returns true. The quantity picker gets the same check as
 * isAdultSpecifiedCheck, while favourite and quantity changes go straight to the picker's
 * listeners. The function extends BaseComposeFragmentDS so it can read the fragment's
 * appActivityViewModel for the picker.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.PreviewQuantityPicker
import theme.appColors
import theme.appShapes
import theme.appTypography

/**
 * One product row of the search results: image (blurred for adult goods until allowed), name and
 * price, and its quantity picker; a tap opens the product through onAddToCart, at once or after the
 * adult confirmation.
 */
@Composable
internal fun BaseComposeFragmentDS.ProductPreviewComposable(
    previewImage: String,
    name: String,
    tariffingUom: String?,
    active: Boolean?,
    promotions: ImmutableList<PromotionEntity>?,
    preview: SearchProductPreview,
    isSelectable: Boolean,
    onCartOpen: () -> Unit,
    onPreviewClick: (IsAdultSpecified, () -> Unit) -> Boolean,
    onAddToCart: () -> Unit,
    permission: Boolean,
    onFavoriteToggle: (SearchProductPreview, Boolean) -> Unit,
    onQuantityChange: (SearchProductPreview, Boolean, Double?, ChangeQuantityVariant) -> Unit,
) {
    val product = preview.productPreview
    // Only an explicit false marks the product unavailable; null counts as available.
    val isAvailable = active != false
    // When onPreviewClick returns false, the row does nothing more; onAddToCart was handed to the
    // check along with the product.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().background)
            .clickable { if (onPreviewClick(product, onAddToCart)) onAddToCart() }
            .padding(horizontal = AppPaddings.edge, vertical = AppPaddings.item),
        verticalAlignment = Alignment.Top,
    ) {
        // Unavailable goods show at half opacity. The image is blurred only when isAdult is true
        // and permission is missing, so a null isAdult is not blurred.
        GlobusAsyncImage(
            modifier = Modifier
                .size(AppDimens.productImageSize)
                .clip(appShapes().cards)
                .alpha(if (isAvailable) 1f else .5f),
            url = previewImage,
            blurred = product.isAdult == true && !permission,
            placeholderRes = R.drawable.ic_product_placeholder,
            errorRes = R.drawable.ic_product_placeholder,
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives the text column all the width the image leaves.
        Column(modifier = Modifier.padding(start = AppPaddings.item).weight(1f)) {
            // Unavailable goods get the secondary text colour; long names stop at two lines with
            // an ellipsis.
            Text(
                text = name,
                color = if (isAvailable) appColors().textPrimary else appColors().textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography().bodyB3,
            )
            // The price comes from the product; the unit and the promotions come from the
            // arguments.
            GPriceComposable(
                priceCurrency = tariffingUom,
                promotion = promotions,
                price = product.priceRepresentation,
            )
            // In a hypermarket (offline) context the picker puts the product into the shopping list.
            PreviewQuantityPicker(
                modifier = Modifier.padding(top = AppPaddings.item),
                productEntityWithCache = preview,
                isEnabled = appActivityViewModel.cachedContextSnapshot?.isOnlineContext() == true,
                isAdultSpecifiedCheck = onPreviewClick,
                onProductLimitBlock = onCartOpen,
                changeProductQuantityListener = onQuantityChange,
                showPickerEventListener = onFavoriteToggle,
            )
        }
    }
}
