/*
 * Draws one shopping-cart row in Compose: an image, a title, a price, an optional subtitle, a
 * favorite toggle, a quantity picker and a delete icon, followed by an optional cake-inscription
 * button, condition and promotion messages, and a divider. The row holds no state of its own
 * beyond a remembered icon id derived from isFavorite. Every tap is forwarded to a caller lambda,
 * and the picker receives the caller's listeners unchanged. The isSelected flag drives most of the
 * layout: when it is false, the image is dimmed, the title is greyed, and the price, subtitle,
 * favorite icon and info messages are left out. A preview helper renders a sample row built from
 * an empty local product.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import app.counter.OutlinedTextButton
import app.counter.ButtonType
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withIndexedTag
import app.ui.compose.withTestTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * Lays out a cart row from caller-supplied data and callbacks. testTag tags the root and is also
 * passed to withIndexedTag for the title and the delete icon, so UI tests can address those
 * children. The picker callbacks (adult check, limit block, quantity change, picker visibility)
 * are not called here; they are only handed to QuantityPicker.
 */
@Composable
fun CartProductViewDS(
    modifier: Modifier = Modifier,
    testTag: String = "cart_product_view",
    unitPriceText: String,
    isSelected: Boolean,
    showPlaceholder: Boolean = false,
    onLocalProductClicked: (LocalProduct) -> Unit,
    promotions: ImmutableList<PromotionEntity>?,
    productEntityWithCache: LocalCartProductPickerModel,
    isPickerEnabled: Boolean,
    adultSpecifiedChecker: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (model: LocalCartProductPickerModel, isWeightType: Boolean, quantity: Double, changeQuantityVariant: ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (model: LocalCartProductPickerModel, value: Boolean) -> Unit,
    onNoAvailableBtnClick: (LocalProduct) -> Unit,
    subtitle: String?,
    title: String,
    imageUrl: String,
    showDivider: Boolean,
    isFavorite: Boolean,
    onFavoriteIconClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCakeTitleClicked: (LocalProduct) -> Unit
) {
    // The whole row is clickable and reports productEntityWithCache.item. The inner favorite and
    // delete clickables handle their own taps, so tapping them does not also open the product.
    Column(
        modifier = modifier
            .withTestTag(testTag)
            .clickable { onLocalProductClicked(productEntityWithCache.item) }
    ) {
        Row(
            modifier = Modifier
                .padding(start = AppPaddings.content, top = AppPaddings.content, end = AppPaddings.endPadding, bottom = AppPaddings.bottom)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The image is fixed to productImageSize with a 1:1 ratio. It is drawn at half opacity
            // when the row is not selected, which marks deselected items.
            GlobusAsyncImage(
                Modifier
                    .size(AppDimens.productImageSize)
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.iconBackground)
                    .aspectRatio(1f)
                    .alpha(if (isSelected) 1f else 0.5f),
                imageUrl,
                showPlaceholder,
                R.drawable.ic_product_placeholder,
                R.drawable.ic_product_placeholder,
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives this column all the width left between the image and the trash
            // icon, so long titles wrap there instead of pushing the icon off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The title is capped at two lines with an ellipsis. Its color switches to
                // textSecondary for deselected rows, matching the dimmed image.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = AppPaddings.content)
                        .withIndexedTag("product_name", testTag),
                    color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )
                // The price is shown only for selected rows. It is built from
                // item.priceRepresentation together with the promotions list, which may be null.
                if (isSelected) {
                    VerticalSpacer(AppDimens.titleSpacing)
                    GPriceComposable(
                        Modifier
                            .padding(start = AppPaddings.content)
                            .padding(top = AppPaddings.content),
                        null,
                        promotions,
                        productEntityWithCache.item.priceRepresentation,
                        false,
                        false,
                        AppTheme.typography.bodyBold
                    )
                }
                // The subtitle needs both a non-blank value and a selected row. The isNullOrBlank
                // check also smart-casts subtitle to a non-null String for Text.
                if (!subtitle.isNullOrBlank() && isSelected) {
                    VerticalSpacer(AppDimens.subtitleSpacing)
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(start = AppPaddings.content),
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
                // remember is keyed on isFavorite, so the icon id is recomputed whenever the flag
                // changes. For example, true gives ic_liked_ds and false gives ic_unliked_ds.
                // Without the key, the first value would stick.
                val favoriteIcon by remember(isFavorite) {
                    mutableIntStateOf(if (isFavorite) R.drawable.ic_liked_ds else R.drawable.ic_unliked_ds)
                }
                VerticalSpacer(AppDimens.titleSpacing)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A selected row shows the favorite toggle followed by a small gap before the
                    // picker.
                    if (isSelected) {
                        Image(
                            painter = painterResource(favoriteIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = AppPaddings.content)
                                .clickable { onFavoriteIconClick() }
                        )
                        HorizontalSpacer(AppDimens.spacingSmall)
                    }
                    // A deselected row has no favorite icon, but it keeps the same small gap so
                    // the picker still starts just after the text column's edge.
                    if (!isSelected) {
                        HorizontalSpacer(AppDimens.spacingSmall)
                    }
                    // The picker fills the remaining row width and gets the shared model, the
                    // find-replacements label and the enable flag. Its add-image action is turned
                    // into onNoAvailableBtnClick carrying the product item.
                    QuantityPicker(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        productEntityWithCache,
                        stringResource(R.string.find_replacements),
                        AppTheme.typography.bodyBold,
                        AppTheme.colors.textAccent,
                        isPickerEnabled,
                        adultCheck = adultSpecifiedChecker,
                        onProductLimitBlock = onProductLimitBlock,
                        changeProductQuantityListener = changeProductQuantityListener,
                        showPickerEventListener = showPickerEventListener,
                        decoration = AppTheme.colors.buttonBackground,
                        onImageAddClick = { onNoAvailableBtnClick(productEntityWithCache.item) },
                        buttonType = ButtonType.SecondaryGrey
                    )
                }
            }
            HorizontalSpacer(AppDimens.spacingSmall)
            // The clip comes before clickable, so the pressed ripple follows the medium shape. The
            // delete icon is tagged from testTag.
            Icon(
                painter = painterResource(R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier
                    .clip(AppTheme.shapes.medium)
                    .withIndexedTag("delete", testTag)
                    .clickable { onDeleteClick() },
                tint = AppTheme.colors.secondary
            )
        }
        // The rows below read from localProduct, while the row click and the picker callbacks use
        // item.
        val localProduct = productEntityWithCache.localProduct
        // inscriptionPossible is nullable, so comparing it with == true treats null as false. This
        // button appears whether or not the row is selected.
        if (localProduct.inscriptionPossible == true) {
            OutlinedTextButton(
                Modifier.padding(horizontal = AppPaddings.endPadding),
                ButtonType.BtnText,
                AppTheme.colors.textPrimary,
                AppTheme.typography.body,
                stringResource(R.string.cake_text),
                false
            ) { onCakeTitleClicked(localProduct) }
            VerticalSpacer(AppDimens.spacingSmall)
        }
        // For selected rows, the condition message comes first and the promotion description
        // second. Each is shown only when non-empty, so either one, both or neither may appear.
        if (isSelected) {
            if (!localProduct.conditionText.isNullOrEmpty()) {
                CartAdditionalInfoMessage(localProduct.conditionText)
            }
        }
        if (isSelected) {
            if (!localProduct.promotionDescription.isNullOrEmpty()) {
                CartAdditionalInfoMessage(localProduct.promotionDescription)
            }
        }
        // The divider is under caller control, for example so the last row in a list can leave it
        // out.
        if (showDivider) {
            HorizontalDivider(Modifier.fillMaxWidth(), color = AppTheme.colors.divider)
        }
    }
}

/**
 * Preview entry point that wraps the sample row in AppTheme so the design-system colors, shapes
 * and typography resolve.
 */
@Preview
@Composable
private fun CartProductViewDSPreview() {
    AppTheme(false) {
        fakeCartProductViewDS()
    }
}

/**
 * Sample row with fixed values: a selected row, one bonus-discount promotion, an empty local
 * product in the ONLY_PICKER state, an adult check that always passes, and no-op callbacks. It is
 * public, so it can be reused outside this file.
 */
@Composable
fun fakeCartProductViewDS() = CartProductViewDS(
    unitPriceText = "кг",
    isSelected = true,
    showPlaceholder = false,
    onLocalProductClicked = {},
    promotions = persistentListOf(
        PromotionEntity(
            type = Offer.Type.BONUSES_DISCOUNT,
            discountPercent = 1,
            chipsText = "chips",
            badgeText = "badge",
            badgeTextAdditional = "badgeTextAdditional",
            dateEnd = null,
            priceComments = listOf("123123"),
            offerText = "offerText",
            deeplink = null,
            isActionApplied = true
        )
    ),
    productEntityWithCache = LocalCartProductPickerModel(createEmptyLocalProduct(), PickerState.ONLY_PICKER),
    isPickerEnabled = true,
    adultSpecifiedChecker = { _, _ -> true },
    onProductLimitBlock = {},
    changeProductQuantityListener = { _, _, _, _ -> },
    showPickerEventListener = { _, _ -> },
    onNoAvailableBtnClick = {},
    subtitle = "22",
    title = "Молоко пастеризованное Домик... 3,7-4,5%, 930 мл",
    imageUrl = "",
    showDivider = true,
    isFavorite = true,
    onFavoriteIconClick = {},
    onDeleteClick = {},
    onCakeTitleClicked = {}
)
