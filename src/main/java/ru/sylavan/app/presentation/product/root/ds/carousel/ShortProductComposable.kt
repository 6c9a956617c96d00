/*
 * Draws one product card as an item of a lazy list. The card holds an image pager with a favorite
 * button and badges, the name, under-price badges, the price prefix, price and weight, and a
 * quantity picker. ShortProductComposable only adapts the favorite callback and forwards
 * everything else to ShortProductComposable2. ShortProductComposable2 must run inside a
 * LazyItemScope, because its widths are fractions of the parent list's max width. The model's
 * picker state feeds four small lambda classes; each is remembered per state through
 * derivedStateOf and decides price visibility, weight visibility, picker modifier or picker
 * padding. Clicks and quantity changes are reported only through the passed callbacks.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import badgeui.BadgeData
import app.badge2.IconBadge
import theme.appColors
import theme.appTypography
import app.ui.compose.ProductNameText
import app.ui.compose.withTestTag
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.PricePrefix
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.designsystem.BadgeRowWithConstraints
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState
import ru.sylavan.app.presentation.product.root.ds.badges.LeftTopCornerBadges
import ru.sylavan.app.presentation.product.root.ds.badges.UnderPriceBadges
import ru.sylavan.app.presentation.product.root.designsystem.getMock
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker

/**
 * Turns the entity-based favorite callback into one that takes the whole model and passes on
 * model.item. remember keyed on onFavoriteClick keeps the same wrapper across recompositions until
 * the callback itself changes. isPriceBoxWeighted defaults to true here but to false in
 * ShortProductComposable2.
 */
@Composable
fun LazyItemScope.ShortProductComposable(
    modifier: Modifier = Modifier,
    model: ProductEntityWithBadgeCacheData,
    isElevated: Boolean,
    cellWidthType: CellWidthType,
    onFavoriteClick: (data: ProductEntity?) -> Unit,
    onItemClick: (item: ProductEntity) -> Unit,
    isOwn: Boolean,
    productLimitEventListener: () -> Unit,
    productQuantityListener: (
        data: ProductEntityWithBadgeCacheData,
        isAdd: Boolean,
        oldQuantity: Double,
        variant: ChangeQuantityVariant
    ) -> Unit,
    showPickerEventListener: (data: ProductEntityWithBadgeCacheData, isBeingEdited: Boolean) -> Unit,
    badgesUiState: BadgesUiState,
    isPriceBoxWeighted: Boolean = true,
    text: String?,
    isAdultCheck: ((isAdult: IsAdultSpecified, onPositiveClick: () -> Unit) -> Boolean)?,
) {
    ShortProductComposable2(
        modifier = modifier,
        model = model,
        isElevated = isElevated,
        cellWidthType = cellWidthType,
        onFavoriteClick = remember(onFavoriteClick) {
            { productEntityWithBadgeCacheData: ProductEntityWithBadgeCacheData ->
                onFavoriteClick(productEntityWithBadgeCacheData.item)
            }
        },
        onItemClick = onItemClick,
        isOwn = isOwn,
        productLimitEventListener = productLimitEventListener,
        productQuantityListener = productQuantityListener,
        showPickerEventListener = showPickerEventListener,
        badgesUiState = badgesUiState,
        isPriceBoxWeighted = isPriceBoxWeighted,
        text = text,
        isAdultCheck = isAdultCheck,
    )
}

/**
 * Being a LazyItemScope extension lets it call fillParentMaxWidth, so it only works as an item of
 * a lazy list. data is the plain product entity; model is the wrapper that carries the picker
 * state.
 */
@Composable
fun LazyItemScope.ShortProductComposable2(
    modifier: Modifier = Modifier,
    model: ProductEntityWithBadgeCacheData,
    isElevated: Boolean,
    cellWidthType: CellWidthType,
    onFavoriteClick: (data: ProductEntityWithBadgeCacheData) -> Unit,
    onItemClick: (item: ProductEntity) -> Unit,
    isOwn: Boolean,
    productLimitEventListener: () -> Unit,
    productQuantityListener: (
        data: ProductEntityWithBadgeCacheData,
        isAdd: Boolean,
        oldQuantity: Double,
        variant: ChangeQuantityVariant
    ) -> Unit,
    showPickerEventListener: (data: ProductEntityWithBadgeCacheData, isBeingEdited: Boolean) -> Unit,
    badgesUiState: BadgesUiState,
    isPriceBoxWeighted: Boolean = false,
    text: String?,
    isAdultCheck: ((isAdult: IsAdultSpecified, onPositiveClick: () -> Unit) -> Boolean)?,
) {
    val data = model.item
    val elevation = if (isElevated) AppDimens.cardElevationRaised else AppDimens.cardElevationFlat
    // Share of the parent width taken by one cell
    val widthFraction by remember(cellWidthType) { mutableFloatStateOf(1f / cellWidthType.density) }
    // Example: if cellWidthType.density were 2, widthFraction is 0.5, and every width built from
    // this modifier is half of the parent list's max width. A new cellWidthType recomputes the
    // remembered value.
    val widthModifier = Modifier.fillParentMaxWidth(widthFraction)

    // The whole card is clickable and reports the plain entity, not the wrapper, to onItemClick.
    // fillMaxHeight makes the card take the full height its parent offers.
    ElevatedCard(
        onClick = { onItemClick(data) },
        modifier = modifier.withTestTag("generalView").fillMaxHeight(),
        shape = LocalAppShapes.current.cards,
        colors = CardDefaults.elevatedCardColors(containerColor = LocalAppColors.current.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation),
    ) {
        // apply makes the BadgesUiState fields, such as leftTopCornerBadges, rightPhotoCornerBadge
        // and underPriceBadges, readable without a prefix inside the layout.
        badgesUiState.apply {
            Column(
                modifier = Modifier.padding(bottom = AppDimens.large),
            ) {
                // A Box draws its children in order, so the images come first and the favorite
                // button and badges are drawn on top of them.
                Box(modifier = widthModifier) {
                    // Prefers the previewImages list. Only when that list is null or empty is the
                    // single previewImage used, and a null previewImage leaves the list empty.
                    val previewImagesEntity = (
                        if (!data.previewImages.isNullOrEmpty()) data.previewImages
                        else listOfNotNull(data.previewImage)
                        ).toPersistentList()
                    // Many pages for an endless carousel, starting in the middle at the first image
                    val pages = when (previewImagesEntity.size) {
                        // Each pair is initial page to page count. No images gives the pager zero
                        // pages, and a single image gets exactly one page, so there is nothing to
                        // swipe.
                        0 -> 0 to 0
                        1 -> 0 to 1
                        else -> Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % previewImagesEntity.size to Int.MAX_VALUE
                    }
                    // Worked example with four images: Int.MAX_VALUE / 2 is 1073741823, and its
                    // remainder by 4 is 3. The pager therefore starts at 1073741820, a multiple of
                    // 4, with Int.MAX_VALUE pages. initialPage only counts when the pager state is
                    // first created.
                    val pagerState = rememberPagerState(initialPage = pages.first) { pages.second }
                    val isAdultPermission = AdultPermissionProvider.permission
                    // isAdult and isActive both treat null as false. isActive reads the model
                    // wrapper's active flag, while the name colour and price below check
                    // data.active.
                    val isAdult = data.isAdult ?: false
                    val isActive = model.active ?: false
                    ShortProductImages(
                        Modifier,
                        pagerState,
                        previewImagesEntity,
                        isAdultPermission,
                        isAdult,
                        null,
                        isActive,
                    ) {
                        // The product is passed as the IsAdultSpecified argument, and the positive
                        // action is empty. When isAdultCheck is null, this callback does nothing.
                        isAdultCheck?.invoke(data) {}
                    }

                    //Show Favorite Logic
                    val isFavorite = data.isFavorite ?: false
                    // A null isFavorite counts as not favorite and picks the second drawable.
                    val favoriteIcon = if (isFavorite) R.drawable.ic_like_32 else R.drawable.ic_like_orange_32
                    // Sets the minimum touch target of the IconButton below to
                    // AppDimens.favoriteButtonSize instead of the Material default.
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides AppDimens.favoriteButtonSize
                    ) {
                        // The click passes the wrapper model. Through ShortProductComposable, this
                        // reaches the outer callback as model.item.
                        IconButton(
                            onClick = { onFavoriteClick(model) },
                            modifier = Modifier.align(Alignment.TopEnd),
                        ) {
                            // Color.Unspecified keeps the drawable's own colours instead of
                            // tinting it. Because contentDescription is null, accessibility
                            // services get no label from this icon.
                            Icon(
                                painter = painterResource(favoriteIcon),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        }
                    }

                    LeftTopCornerBadges(
                        Modifier
                            .padding(horizontal = AppDimens.large)
                            .padding(top = AppDimens.badgesTopPadding),
                        leftTopCornerBadges,
                        AppDimens.badgeSpacing,
                    )

                    // The value is copied to a local so that the null check below smart-casts it
                    // to non-null for IconBadge.
                    val cornerBadge = rightPhotoCornerBadge

                    // Only an icon badge is drawn in this corner.
                    if (cornerBadge != null) {
                        IconBadge(
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = AppDimens.large)
                                .padding(bottom = AppDimens.cornerBadgeBottomPadding),
                            cornerBadge,
                        )
                    }

                    // The offer badge is drawn only for an active product; a null active counts
                    // as inactive.
                    BadgeRowWithConstraints(
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(start = AppDimens.large, end = AppDimens.large)
                            .padding(bottom = AppDimens.badgeSpacing),
                        { OfferBadgeContent(data, badgesUiState)() },
                        { RightBottomBadgeContent(badgesUiState)() },
                    )
                }

                //Name Product
                val nameColor = if (data.active == true) {
                    // Only active == true gets textPrimary; both false and null fall through to
                    // textSecondary.
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textSecondary
                }
                // Missing name parts become empty strings, so ProductNameText always receives
                // non-null text.
                val nameText = data.nameOptional ?: ""
                val nameReq = data.nameRequired ?: ""
                ProductNameText(
                    nameText,
                    nameReq,
                    appTypography().body.copy(color = nameColor),
                    Modifier
                        .withTestTag("textViewName")
                        .fillParentMaxWidth(widthFraction)
                        .padding(horizontal = AppDimens.large)
                        .padding(top = AppDimens.nameTopPadding),
                )

                // Modifier.weight comes from the enclosing Column. With isPriceBoxWeighted, this
                // box takes the Column's leftover height and pushes the price row further down;
                // otherwise it is only as tall as its badges.
                Box(
                    modifier = widthModifier.then(if (isPriceBoxWeighted) Modifier.weight(1f) else Modifier),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    UnderPriceBadges(
                        Modifier
                            .padding(horizontal = AppDimens.large)
                            .padding(top = AppDimens.large),
                        underPriceBadges,
                        AppDimens.small,
                    )
                }

                // Keyed on pickerState, so a new state value makes remember build a fresh
                // derivedStateOf around a new PickerPaddingLambda. The resulting padding is
                // applied to the picker at the end of the price row.
                val pickerPadding by remember(model.pickerState) { derivedStateOf(PickerPaddingLambda(model)) }

                // Null promotions become an empty list, which is converted to an immutable list
                // for both PricePrefix and GPriceComposable.
                val promotions = data.promotions ?: emptyList()
                val priceRepresentation = data.priceRepresentation
                PricePrefix(
                    Modifier.padding(start = AppDimens.large, top = AppDimens.large),
                    data.active,
                    promotions.toImmutableList(),
                    appTypography().caption,
                    price = priceRepresentation,
                )

                //============================Price Box=======================
                Row(
                    modifier = widthModifier.padding(top = AppDimens.innerPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A Row measures its unweighted children first, so this weighted column only
                    // gets the width the picker leaves. When the picker uses widthModifier, it
                    // spans the row's full width.
                    Column(modifier = Modifier.weight(1f)) {
                        // True for ADD_TO_CART_ICON, QUANTITY_IN_CART_ICON and ADD_TO_CART_BUTTON;
                        // the price additionally needs data.active == true below.
                        val isPriceVisible by remember(model.pickerState) {
                            derivedStateOf(IsPriceVisibleLambda(model))
                        }
                        // This when is used as an expression, so a new CellWidthType value needs
                        // its own branch before the code compiles.
                        val priceStyle = when (cellWidthType) {
                            CellWidthType.HALF_SCREEN_GRID_CELL -> appTypography().titleH2
                            CellWidthType.TAPE_CELL -> appTypography().titleH3
                        }
                        // Example: pickerState ADD_TO_CART_ICON with data.active null still hides
                        // the price, because null is not true.
                        if (isPriceVisible && data.active == true) {
                            GPriceComposable(
                                Modifier
                                    .padding(start = AppDimens.large)
                                    .fillMaxWidth(),
                                data.unitPriceText,
                                promotions.toImmutableList(),
                                data.priceRepresentation,
                                currencyTextStyle = appTypography().caption,
                                mainTextStyle = priceStyle,
                            )
                        }

                        //Weight
                        val isTextViewWeightInvisible by remember(model.pickerState) {
                            // data is passed as the entity, so the weight check reads the item's
                            // own active flag and weightText rather than the wrapper's.
                            derivedStateOf(IsTextViewWeightInvisibleLambda(model, data))
                        }
                        if (!isTextViewWeightInvisible) {
                            val weightTextView = data.weightText ?: ""
                            Text(
                                text = weightTextView,
                                modifier = Modifier
                                    .padding(start = AppDimens.large)
                                    .withTestTag("textViewWeight"),
                                color = appColors().textSecondary,
                                style = appTypography().caption,
                            )
                        }
                    }

                    //Picker
                    val pickerModifier by remember(model.pickerState) {
                        // The two icon states yield a bare Modifier and the picker keeps its own
                        // size. The other states get widthModifier, so the picker spans the cell
                        // width.
                        derivedStateOf(PickerModifierLambda(model, widthModifier))
                    }
                    // The padding comes after the width modifier, so it sits inside the cell width
                    // instead of adding to it. A non-null text replaces the default not-available
                    // string, and enabled follows isOwn.
                    QuantityPicker(
                        modifier = pickerModifier.padding(horizontal = pickerPadding),
                        productEntityWithCache = model,
                        notAvailableText = text ?: stringResource(R.string.goods_not_available),
                        enabled = isOwn,
                        adultCheck = isAdultCheck,
                        onProductLimitBlock = productLimitEventListener,
                        changeProductQuantityListener = productQuantityListener,
                        showPickerEventListener = showPickerEventListener,
                    )
                    //=======Picker
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShortProductComposablePreview() {
    // Preview without badges.
    val state = BadgesUiState(null, persistentListOf(), null, null, persistentListOf(), null, emptyMap())

    AppTheme(false) {
        // LazyRow supplies the LazyItemScope the card requires, and fillParentMaxWidth then
        // measures against this row.
        LazyRow {
            items(getMock()) { data ->
                ShortProductComposable(
                    model = data,
                    isElevated = true,
                    cellWidthType = CellWidthType.TAPE_CELL,
                    onFavoriteClick = {},
                    onItemClick = {},
                    isOwn = true,
                    productLimitEventListener = {},
                    productQuantityListener = { _, _, _, _ -> },
                    showPickerEventListener = { _, _ -> },
                    badgesUiState = state,
                    text = stringResource(R.string.goods_not_available),
                    isAdultCheck = null,
                )
            }
        }
    }
}
