/*
 * Compose building blocks for a shopping-list cart screen: a header, a product row, a bottom
 * action panel and a totals block. None of them holds state; each draws the values it is given and
 * hands user actions back through the caller's lambdas. The product row is the most involved. It
 * adapts the quantity picker's callbacks so the caller always gets a ShoppingListProduct with the
 * picked quantity copied in, rather than the picker's own model. Availability decides which parts
 * of the row are dimmed or hidden.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import unnamed.OrderTotalRow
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import app.counter.ButtonType
import app.counter.LabeledButton
import androidx.compose.material3.Checkbox
import theme.appColors
import theme.appShapes
import theme.appTypography
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.convertToPickerUIModel
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.withIndexedTag
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag as testTag

/**
 * Public top-level alias for AppDimens.defaultSpacing, read once when this file's top-level values
 * are initialised.
 */
val spacing = AppDimens.defaultSpacing

/**
 * Design-time preview of the bottom panel inside AppTheme with false as its argument. The
 * callbacks are empty, so clicks in the preview do nothing.
 */
@Preview
@Composable
fun ShoppingListBottomPanelPreview() {
    AppTheme(false) {
        ShoppingListBottomPanel(
            modifier = Modifier,
            onPrimaryClick = {},
            onSecondaryClick = {},
            onDeleteClick = {}
        )
    }
}

/**
 * Header with a single-line title that ends in an ellipsis when too long. The subtitle has no line
 * limit and can wrap.
 */
@Composable
fun ShoppingListHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    // Width and padding are applied after the caller's modifier, so the caller can add to them but
    // cannot remove them.
    Column(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = AppPaddings.edge,
            vertical = AppPaddings.vertical
        ),
    ) {
        // The top VerticalSpacer comes before the title, so header spacing is added on top of the vertical
        // padding.
        VerticalSpacer(AppDimens.headerTopSpacing)
        Text(
            text = title,
            color = appColors().textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().titleH3
        )
        VerticalSpacer(AppDimens.smallSpacing)
        Text(
            text = subtitle,
            color = appColors().textSecondary,
            style = appTypography().hintC2
        )
    }
}

/**
 * One product row. isAvailable dims the image, greys the title and hides the price and pickup
 * point, but the quantity picker stays visible. testTag names the whole row and also scopes the
 * product_name tag. The row's tap, the checkbox and the picker each report through a separate
 * callback.
 */
@Composable
fun ShoppingListProductViewDS(
    unitPriceText: String,
    testTag: String = "shopping_product_view",
    isAvailable: Boolean,
    shoppingListProduct: ShoppingListProduct,
    representation: PriceRepresentation? = null,
    isBestQuality: Boolean = false,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLocalProductClicked: () -> Unit,
    promotions: ImmutableList<PromotionEntity>?,
    isPickerEnabled: Boolean,
    isAdultSpecified: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (ShoppingListProduct, Boolean, Double, ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (ShoppingListProduct, Boolean) -> Unit,
    onNoAvailableBtnClick: (ShoppingListProduct) -> Unit,
    point: String?,
    title: String,
    imageUrl: String,
    showDivider: Boolean
) {

    // A tap anywhere on the row that the checkbox or the picker does not handle goes to
    // onLocalProductClicked.
    Column(
        modifier = Modifier
            .testTag(testTag)
            .clickable { onLocalProductClicked.invoke() }
            .background(appColors().background)
    ) {
        // Only start, top and bottom padding are set, so the checkbox meets the end edge. The
        // weighted middle column takes the leftover width, which keeps the checkbox at the far
        // end.
        Row(
            modifier = Modifier
                .padding(start = AppPaddings.edge, top = AppPaddings.item, bottom = AppPaddings.item)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Unavailable products show the image at half opacity. The same placeholder drawable
            // is used while loading and on error, and ContentScale.Fit keeps the whole image
            // inside the square.
            GlobusAsyncImage(
                modifier = Modifier
                    .size(AppDimens.productImageSize)
                    .clip(appShapes().cards)
                    .background(appColors().iconBackground)
                    .aspectRatio(1f)
                    .alpha(if (isAvailable) 1f else .5f),
                url = imageUrl,
                placeholderRes = R.drawable.ic_product_placeholder,
                errorRes = R.drawable.ic_product_placeholder,
                contentScale = ContentScale.Fit,
            )

            Column(
                modifier = Modifier
                    .padding(start = AppPaddings.item)
                    .weight(1F),
            ) {
                // Title is limited to two lines with an ellipsis, and it switches to the secondary
                // colour when the product is unavailable.
                Text(
                    modifier = Modifier.withIndexedTag("product_name", testTag),
                    text = title,
                    color = if (isAvailable) appColors().textPrimary else appColors().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography().bodyB3,
                )

                // Price — only for available products
                if (isAvailable) {
                    // The price view gets the promotions and the price representation, with null
                    // for the currency. Both representation and promotions may be null.
                    GPriceComposable(
                        priceCurrency = null,
                        promotion = promotions,
                        price = representation,
                    )
                }
                // The pickup point is shown only when it is non-null, not blank and the product is
                // available. For example, a point of "  " is blank and shows nothing. The lambda
                // draws point itself, which is the same value as it.
                point?.takeIf { !it.isBlank() && isAvailable }?.let {
                    Text(
                        text = point,
                        modifier = Modifier,
                        color = appColors().textSecondary,
                        maxLines = 1,
                        style = appTypography().bodyB4,
                    )
                }
                //Stepper — always displayed
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A basketStep of null falls back to 1.0. That value becomes the picker's
                    // minimum quantity: a step of 0.5 allows 0.5, while no step means a minimum of
                    // 1.0.
                    val step = shoppingListProduct.shortProduct.getLocalProduct().basketStep ?: 1.0
                    val model = shoppingListProduct.convertToPickerUIModel()
                    // The picker works on its own UI model. When the quantity changes, the caller
                    // gets a copy of the original product whose quantity is the picker entity's
                    // quantity, or 1.0 if that is null. isIncrease, quantity and variant are
                    // passed through unchanged. Show and hide events drop the picker's first
                    // argument and send the original product. The picker's add-image action goes
                    // to onNoAvailableBtnClick.
                    QuantityPicker(
                        modifier = Modifier
                            .padding(top = AppPaddings.vertical)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        productEntityWithCache = model,
                        notAvailableText = stringResource(R.string.product_unavailable),
                        enabled = isPickerEnabled,
                        adultCheck = isAdultSpecified,
                        minQuantity = step,
                        onProductLimitBlock = onProductLimitBlock,
                        changeProductQuantityListener = { changedProductEntity, isIncrease, quantity, variant ->
                            val copy = shoppingListProduct.copy(
                                quantity = changedProductEntity.quantity ?: 1.0
                            )
                            changeProductQuantityListener.invoke(copy, isIncrease, quantity, variant)
                        },
                        showPickerEventListener = { _, isShown ->
                            showPickerEventListener.invoke(shoppingListProduct, isShown)
                        },
                        decoration = appColors().backgroundSecondary,
                        onImageAddClick = { onNoAvailableBtnClick.invoke(shoppingListProduct) },
                        buttonType = ButtonType.SecondaryGrey
                    )
                }
            }
            // The checkbox is controlled: it only shows isChecked. It changes on screen only after
            // the caller updates that value in response to onCheckedChange.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange
            )
        }
        // The caller decides per row whether a full-width divider is drawn under it.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = appColors().divider
            )
        }
    }
}

/**
 * Bottom bar with a wide primary add-product button followed by two fixed-size icon buttons. Each
 * button forwards straight to its callback.
 */
@Composable
internal fun ShoppingListBottomPanel(
    modifier: Modifier = Modifier,
    testTag: String = "shopping_list_bottom_panel",
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(appColors().background)
            .padding(AppPaddings.edge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) lets the primary button take all the width left after the two icon buttons
        // and their spacers.
        LabeledButton(
            modifier = Modifier.weight(1F),
            labelRes = R.string.add_product,
            btnType = ButtonType.Primary,
            onClick = onPrimaryClick
        )

        HorizontalSpacer(width = AppDimens.buttonSpacing)

        // The settings button fires onSecondaryClick; its test tag is scoped under the panel tag
        // through withIndexedTag.
        IconButton(
            onClick = onSecondaryClick,
            modifier = Modifier
                .withIndexedTag("settings", testTag)
                .clip(appShapes().button)
                .background(appColors().backgroundSecondary)
                .size(AppDimens.iconButtonSize)
        ) {
            // The icons have a null contentDescription, so accessibility services get no label
            // from the icon itself.
            Icon(imageVector = Icons.Default.Settings, contentDescription = null)
        }

        HorizontalSpacer(width = AppDimens.buttonSpacing)

        // This button shows the List icon and is tagged "lists", but its click goes to
        // onDeleteClick.
        IconButton(
            onClick = onDeleteClick,
            modifier = Modifier
                .withIndexedTag("lists", testTag)
                .clip(appShapes().button)
                .background(appColors().backgroundSecondary)
                .size(AppDimens.iconButtonSize)
        ) {
            Icon(imageVector = Icons.Default.List, contentDescription = null)
        }
    }
}

/**
 * Totals block. The title, item count and sum all arrive as ready-formatted strings. Its sections
 * are separated by totalSpacing, with a divider between the count row and the sum row.
 */
@Composable
private fun ShoppingListTotal(
    modifier: Modifier = Modifier,
    title: String,
    itemsCount: String,
    sum: String,
    onAction: (String) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        VerticalSpacer(AppDimens.totalSpacing)
        Text(
            text = stringResource(R.string.approximate_cost),
            color = appColors().textPrimary,
            style = appTypography().titleH3
        )
        VerticalSpacer(AppDimens.totalSpacing)
        // Title and item count are passed as the left and right slot content of OrderTotalRow.
        OrderTotalRow(
            left = { Text(text = title) },
            right = { Text(text = itemsCount) }
        )
        VerticalSpacer(AppDimens.totalSpacing)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = appColors().divider
        )
        VerticalSpacer(AppDimens.totalSpacing)
        // A tap on the info icon calls onAction with the same sum text shown in the left slot, so
        // the handler gets the displayed string, not a number.
        OrderTotalRow(
            left = { Text(text = sum) },
            right = {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.clickable { onAction(sum) }
                )
            }
        )
    }
}
