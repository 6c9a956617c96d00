/*
 * Builds the Compose cart screen: a context toolbar, a lazy list of product groups whose rows
 * swipe open to reveal a delete action, promo codes, replacement settings, the order total, a
 * checkout bar, and shimmer placeholders for the first load. CartContent picks one of four states:
 * skeleton, retryable error, empty cart or the list. The choice depends on whether any group has
 * products and on the loading and error inputs. Swipe state is shared through ids passed down from
 * the caller: one id and anchor for the onboarding row, and the id of the single row allowed to
 * stay open, so every other row is driven closed. CartBottomBar delegates to CartBottoms, which
 * turns Summary's activeOrders flag and remaining checkout sum into button texts, handlers and
 * enabled flags.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.deeplink.AppError
import ru.sylavan.app.designsystem.globusviews.GContextToolbar
import ru.sylavan.app.designsystem.globusviews.GToolbarData
import ru.sylavan.app.designsystem.helpers.FullscreenDefaultError
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyCartError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartAdditionalInfoMessage
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartCategoryHeader
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartHeader
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartInfo
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartPromocodes
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import unnamed.OrderTotalContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.counter.SimpleButton
import app.counter.BottomButtons.BottomBar
import app.counter.ButtonType
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import effects.shimmerEffect
import pridetec.CartSwipeValue
import pridetec.RevealItemInfo
import pridetec.SwipeRevealList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.utils.alpha
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartProductViewDS
import ru.sylavan.app.util.NumbersFormatter
import unnamed.TitleWithAction

/**
 * Derives the two checkout buttons from the summary. With active orders, the primary button adds
 * to the existing order. The secondary button either completes a new order (enabled) or shows the
 * sum still missing (disabled). Without active orders, the primary button either completes the
 * order (enabled) or shows the missing sum (disabled), and the secondary button is hidden. Both
 * buttons are additionally gated by isButtonEnabled.
 */
@Composable
fun CartBottoms(
    isEnabled: Boolean,
    isVisible: Boolean,
    isButtonEnabled: Boolean,
    summary: Summary?,
    onSizeChanged: (Dp) -> Unit,
    onAddToOrderClick: () -> Unit,
    onOrderClick: () -> Unit
) {
    // Reassigned on every composition from summary.activeOrders, so it always mirrors that flag;
    // it only selects the primary click handler passed to BottomBar.
    val isAddToOrder = remember { mutableStateOf(false) }
    // A null summary or sum counts as 0, which means nothing is missing. The value is divided by
    // 100 for display, e.g. 25050 is formatted from 250.5.
    val allowCheckoutSum = summary?.allowCheckoutSum ?: 0L
    // Any positive remainder means the cart is still below the checkout threshold, which switches
    // the button texts to "add products on <sum>".
    val addProductsBtnEnabled = allowCheckoutSum > 0L
    // These vals are assigned exactly once on every branch below; adding a branch must assign all
    // four or the code will not compile.
    val primaryButtonText: String
    val secondaryButtonText: String?
    val isPrimaryBtnEnabled: Boolean
    val isSecondaryBtnEnabled: Boolean
    if (summary?.activeOrders == true) {
        isAddToOrder.value = true
        primaryButtonText = stringResource(R.string.add_to_order)
        // Nothing is missing, so both actions are offered: add to the active order, or start a
        // separate new order.
        if (!addProductsBtnEnabled) {
            secondaryButtonText = stringResource(R.string.complete_new_order)
            isPrimaryBtnEnabled = true
            isSecondaryBtnEnabled = true
        } else {
            // Some sum is still missing: adding to the active order stays possible, while the
            // secondary button only displays the missing amount.
            isPrimaryBtnEnabled = true
            isSecondaryBtnEnabled = false
            secondaryButtonText = stringResource(
                R.string.add_products_on,
                stringResource(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatPrice(allowCheckoutSum / 100.0)
                )
            )
        }
    } else {
        isAddToOrder.value = false
        // Example: allowCheckoutSum 30000 without active orders gives a disabled primary button
        // showing the price formatted from 300.0.
        if (addProductsBtnEnabled) {
            primaryButtonText = stringResource(
                R.string.add_products_on,
                stringResource(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatPrice(allowCheckoutSum / 100.0)
                )
            )
            isPrimaryBtnEnabled = false
        } else {
            primaryButtonText = stringResource(R.string.complete_order)
            isPrimaryBtnEnabled = true
        }
        // Without active orders there is no second action, so BottomBar receives a null secondary
        // text.
        isSecondaryBtnEnabled = false
        secondaryButtonText = null
    }
    // Nothing is emitted while invisible, so onSizeChanged is not invoked then either.
    if (isVisible) {
        // The secondary button always routes to onOrderClick; only the primary handler switches
        // between add-to-order and order.
        BottomBar(
            Modifier.alpha(isVisible),
            isEnabled,
            primaryButtonText,
            if (isAddToOrder.value) onAddToOrderClick else onOrderClick,
            isButtonEnabled && isPrimaryBtnEnabled,
            secondaryButtonText,
            onOrderClick,
            isButtonEnabled && isSecondaryBtnEnabled,
            onSizeChanged
        )
    }
}

/**
 * Adds one keyed lazy item per product, each wrapped in SwipeRevealList. Keys are product ids, so
 * an id must be unique across the whole LazyColumn, including other groups and the fixed item
 * keys; LazyColumn throws on duplicate keys. Delete callbacks pass true for the row's own delete
 * button and the revealed delete action, and false for SwipeRevealList's onUserIntent.
 */
fun LazyListScope.CartCategoryListItem(
    context: AppContext?,
    onLocalProductClicked: (LocalProduct) -> Unit,
    productList: List<LocalCartProductPickerModel>,
    onFavoriteIconClick: (LocalProduct, isFavorite: Boolean) -> Unit,
    onAdultCheck: ((IsAdultSpecified, after: () -> Unit) -> Boolean)?,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (product: LocalCartProductPickerModel, showPicker: Boolean, delta: Double, changeQuantityVariant: ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (PickerUIModel, Boolean) -> Unit,
    anchorTargetId: String?,
    commonItemsStateClose: String,
    onboardingTargetAnchor: CartSwipeValue? = null,
    onRevealed: (Int) -> Unit,
    onDeleteClick: (product: LocalCartProductPickerModel, delete: Boolean) -> Unit,
    onCakeTitleClicked: (LocalProduct) -> Unit,
    onNoAvailableBtnClick: (LocalProduct) -> Unit
) {
    itemsIndexed(
        items = productList,
        key = { _, product -> product.id }
    ) { index, product ->
        val title = "${product.item.nameOptional.orEmpty()} ${product.item.nameRequired.orEmpty()}"
        // Only non-"piece" products get a subtitle. It is built from price-per-unit and weight
        // text, joined as "pricePer, weightText" when both are present, and otherwise is whichever
        // one exists or null.
        val subtitle = if (product.item.packageType != "piece") {
            when {
                product.item.weightText != null && product.item.pricePer != null -> "${product.item.pricePer}, ${product.item.weightText}"
                product.item.weightText != null -> product.item.weightText
                product.item.pricePer != null -> product.item.pricePer
                else -> null
            }
        } else null
        // The onboarding anchor wins for the target item; every other item is forced closed
        val dynamicCartSwipeValue by remember(
            onboardingTargetAnchor,
            anchorTargetId,
            commonItemsStateClose,
            product.id
        ) {
            // Example: with no onboarding anchor and revealedItemId "A", row "A" gets null and
            // keeps its own swipe position, while row "B" gets Closed. During onboarding, the
            // target row takes the anchor even if another row is the revealed one.
            derivedStateOf {
                if (onboardingTargetAnchor != null && anchorTargetId == product.id) {
                    onboardingTargetAnchor
                } else if (commonItemsStateClose != product.id) {
                    CartSwipeValue.Closed
                } else {
                    null
                }
            }
        }
        // Items appear with a 300 ms fade-in and move with a 500 ms placement animation when
        // neighbours are added or removed.
        val itemModifier = Modifier
            .animateItem(fadeInSpec = tween(300), placementSpec = tween(500))
            .background(AppTheme.colors.backgroundSecondary)
        // The test tag uses the index within this group, so rows at the same position in different
        // groups share the same tag.
        val elements = listOf(
            RevealItemInfo(
                R.drawable.ic_delete,
                R.drawable.ic_delete,
                "cart_delete_btn_${index}"
            )
        )
        SwipeRevealList(
            modifier = itemModifier,
            content = {
                val isAdultBlocked = remember(AdultPermissionProvider.permission, product.item.isAdult) {
                    mutableStateOf(product.item.isAdult == true && !AdultPermissionProvider.permission)
                }
                val imageUrl = product.item.imagePreview.orEmpty()
                val promotions = product.item.promotions?.toImmutableList()
                val isFavorite = product.item.isFavorite
                val perUnitText = product.item.perUnitText.orEmpty()
                val isOnlineContext = context?.isOnlineContext() ?: false
                CartProductViewDS(
                    modifier = Modifier.background(AppTheme.colors.background),
                    unitPriceText = perUnitText,
                    isSelected = product.item.availability,
                    showPlaceholder = isAdultBlocked.value,
                    onLocalProductClicked = onLocalProductClicked,
                    promotions = promotions,
                    productEntityWithCache = product,
                    isPickerEnabled = isOnlineContext,
                    adultSpecifiedChecker = onAdultCheck,
                    onProductLimitBlock = onProductLimitBlock,
                    changeProductQuantityListener = changeProductQuantityListener,
                    showPickerEventListener = showPickerEventListener,
                    onNoAvailableBtnClick = onNoAvailableBtnClick,
                    subtitle = subtitle,
                    title = title,
                    imageUrl = imageUrl,
                    showDivider = index != productList.lastIndex,
                    isFavorite = isFavorite,
                    onFavoriteIconClick = { onFavoriteIconClick(product.item, !product.item.isFavorite) },
                    onDeleteClick = { onDeleteClick(product, true) },
                    onCakeTitleClicked = onCakeTitleClicked
                )
            },
            revealItems = elements,
            onRevealItemClick = { drawableId ->
                if (drawableId == R.drawable.ic_delete) {
                    // Only the delete drawable is handled; any other revealed item id is ignored.
                    onDeleteClick(product, true)
                }
            },
            cartSwipeValue = dynamicCartSwipeValue,
            onOneItemRevealed = {
                onRevealed(index)
            },
            onUserIntent = {
                onDeleteClick(product, false)
            }
        )
    }
}

/**
 * Replacement settings block: a title row with an orange "more details" link, then a secondary
 * button showing the current status text in up to 10 lines. The first spacer is emitted outside
 * the Column, so the passed modifier does not apply to it.
 */
@Composable
fun ChangesManagementItem(
    modifier: Modifier = Modifier,
    statusText: String,
    onMoreClick: () -> Unit,
    onInputClick: () -> Unit
) {
    VerticalSpacer(height = AppDimens.spacingMedium)
    Column(modifier) {
        TitleWithAction(
            title = {
                Text(
                    text = stringResource(R.string.changes_management),
                    style = AppTheme.typography.bodyB2
                )
            },
            action = {
                Text(
                    text = stringResource(R.string.more_details),
                    modifier = Modifier
                        .clickable { onMoreClick() },
                    color = AppTheme.colors.regularOrange,
                    style = AppTheme.typography.bodyB2
                )
            }
        )
        VerticalSpacer(height = AppDimens.spacingMedium)
        SimpleButton(
            type = ButtonType.Secondary,
            text = statusText,
            maxLines = 10,
            onClick = { onInputClick() }
        )
        VerticalSpacer(height = AppDimens.spacingMedium)
    }
}

/**
 * Renders the block with AppTheme's flag set to false, a fixed status string and no-op callbacks.
 */
@Preview("ChangesManagementItemPreview")
@Composable
fun ChangesManagementItemPreview() {
    AppTheme(false) {
        ChangesManagementItem(
            statusText = "Status",
            onMoreClick = {},
            onInputClick = {}
        )
    }
}

/**
 * Виджет для отрисовки лоадера для баннеров
 *
 * @param modifier Modifier
 * @param isShimmer Флаг шиммера
 */
@Composable
fun ShimmerBanners(
    isShimmer: Boolean = false,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = AppPaddings.screenHorizontal,
            top = AppPaddings.screenHorizontal,
            bottom = AppPaddings.screenVertical
        ),
) {
    // With the flag false nothing is emitted, so callers can keep the call in place and toggle it.
    if (isShimmer) {
        Row(modifier) {
            // Takes all width left after the spacer and the fixed-width peek box.
            Box(
                Modifier
                    .height(AppDimens.bannerHeight)
                    .clip(AppTheme.shapes.medium)
                    .weight(1f)
                    .shimmerEffect()
            )
            HorizontalSpacer(width = AppDimens.spacingSmall)
            // The modifier pads only the start, so this box runs to the screen's end edge; its end
            // corners are squared to match.
            Box(
                Modifier
                    .height(AppDimens.bannerHeight)
                    .width(AppDimens.bannerPeekWidth)
                    .clip(AppTheme.shapes.medium.copy(topEnd = CornerSize(0), bottomEnd = CornerSize(0)))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * Виджет для отрисовки лоадера для хедера
 *
 * @param modifier Modifier
 * @param isShimmer Флаг шиммера
 */
@Composable
fun ShimmerHeader(
    isShimmer: Boolean = false,
    modifier: Modifier = Modifier.padding(AppPaddings.screenHorizontal),
) {
    // Emits nothing when the flag is false; the default modifier pads every side.
    if (isShimmer) {
        Box(
            modifier
                .height(AppDimens.lineHeightLarge)
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .shimmerEffect()
        )
    }
}

/**
 * Виджет для отрисовки лоадера для информационного блока
 *
 * @param modifier Modifier
 * @param isShimmer Флаг шиммера
 */
@Composable
fun ShimmerInfo(
    isShimmer: Boolean = false,
    modifier: Modifier = Modifier.padding(horizontal = AppPaddings.screenHorizontal),
) {
    // Emits nothing when the flag is false; the default modifier pads horizontally only.
    if (isShimmer) {
        Box(
            modifier
                .height(AppDimens.infoHeight)
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .shimmerEffect()
        )
    }
}

/**
 * Виджет для отрисовки лоадера для продукта
 *
 * @param modifier Modifier
 * @param isShimmer Флаг шиммера
 */
@Composable
fun ShimmerProduct(
    isShimmer: Boolean = false,
    modifier: Modifier = Modifier.padding(
        horizontal = AppPaddings.screenHorizontal,
        vertical = AppPaddings.screenVertical
    ),
) {
    // Emits nothing when the flag is false; otherwise draws an image square followed by three
    // stacked bars of increasing height.
    if (isShimmer) {
        Row(modifier) {
            Box(
                Modifier
                    .size(AppDimens.productImageSize)
                    .clip(AppTheme.shapes.medium)
                    .shimmerEffect()
            )
            HorizontalSpacer(width = AppDimens.spacingMedium)
            Column {
                Box(
                    Modifier
                        .height(AppDimens.spacingMedium)
                        .fillMaxWidth()
                        .clip(AppTheme.shapes.medium)
                        .shimmerEffect()
                )
                VerticalSpacer(height = AppDimens.spacingXSmall)
                Box(
                    Modifier
                        .height(AppDimens.lineHeightMedium)
                        .fillMaxWidth()
                        .clip(AppTheme.shapes.medium)
                        .shimmerEffect()
                )
                VerticalSpacer(height = AppDimens.spacingXSmall)
                Box(
                    Modifier
                        .height(AppDimens.lineHeightLarge)
                        .fillMaxWidth()
                        .clip(AppTheme.shapes.medium)
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Ordinary shows the cart as it is; Onboarding opens the swipe-to-delete hint on one row.
 */
enum class CartScreenState { Ordinary, Onboarding }

/**
 * Context toolbar of the cart: receiving method, store or address, and unread messages. With no
 * header yet the hypermarket context is shown.
 */
@Composable
fun CartTopBar(
    header: Header?,
    appContext: AppContext?,
    backgroundColor: Color,
    onNavigate: (CommonNavigation) -> Unit,
) {
    // A missing header falls back to the hypermarket receiving method code, no store or address,
    // and zero unread messages. Both toolbar taps are routed through onNavigate.
    GContextToolbar(
        data = GToolbarData(
            header?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code,
            header?.savedStore,
            header?.fullAddress,
            header?.unreadMsgCount ?: 0,
        ),
        backgroundColor = backgroundColor,
        onClickCenter = OpenPeldaLiaAction(onNavigate, appContext),
        onClickRight = OpenMessageListAction(onNavigate),
    )
}

/**
 * Checkout bar; checkout reports the cart's overweight so the caller can stop it.
 */
@Composable
fun CartBottomBar(
    summary: Summary?,
    isEnabled: Boolean,
    isLoading: Boolean,
    overweight: Float?,
    overweightMessage: String?,
    onAddToOrderClick: () -> Unit,
    onOrderClick: (Float?, String?) -> Unit,
) {
    // The bar is shown only once a summary exists, and its buttons are disabled while loading.
    // Size changes are ignored. The overweight values passed to onOrderClick are the ones from the
    // latest composition.
    CartBottoms(
        isEnabled = isEnabled,
        isVisible = summary != null,
        isButtonEnabled = !isLoading,
        summary = summary,
        onSizeChanged = {},
        onAddToOrderClick = onAddToOrderClick,
        onOrderClick = { onOrderClick(overweight, overweightMessage) },
    )
}

/**
 * Placeholder of the cart while its first load runs.
 */
@Composable
fun CartSkeletonContent() {
    // Header, banners, info block and three product rows, in the same order as the loaded list.
    Column {
        ShimmerHeader(isShimmer = true)
        ShimmerBanners(isShimmer = true)
        ShimmerInfo(isShimmer = true)
        repeat(3) { ShimmerProduct(isShimmer = true) }
    }
}

/**
 * The cart list: header with "clear", the minimum order hint, product groups, promo codes,
 * replacement settings and the order total. An empty cart offers the catalog; a failed first load
 * offers a retry.
 */
@Composable
fun CartContent(
    error: AppError?,
    backgroundColor: Color,
    listState: LazyListState,
    isLoading: Boolean,
    onRefreshClick: () -> Unit,
    topBar: @Composable () -> Unit,
    uiState: CartContract.UiState,
    onNavigate: (CommonNavigation) -> Unit,
    onClearAll: () -> Unit,
    orderPointsItemClick: (Summary) -> Unit,
    appContext: AppContext?,
    onFavoriteIconClick: (LocalProduct, Boolean) -> Unit,
    onAdultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (LocalCartProductPickerModel, Boolean, Double, ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (PickerUIModel, Boolean) -> Unit,
    onCakeTitleClicked: (LocalProduct) -> Unit,
    itemIdForOnboarding: String?,
    revealedItemId: String,
    onRevealedItemChange: (String) -> Unit,
    onboardingAnchor: CartSwipeValue?,
    onLocalProductClicked: (LocalProduct) -> Unit,
    onDeleteClick: (LocalCartProductPickerModel, TrackProductCardData) -> Unit,
    onPromocodesClick: () -> Unit,
    onReplacementsAboutClick: () -> Unit,
    onSetReplacementsClick: () -> Unit,
    onFindReplacementsClick: (LocalProduct?) -> Unit,
    onCheckoutClicked: () -> Unit,
    onServiceFeeClick: () -> Unit,
    onCloseAllRevealedItems: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        topBar()
        // Groups without products are dropped first, so a state holding only empty groups is
        // treated as an empty cart.
        val groups = uiState.productsGrouped.filter { it.listProductsUIModel.isNotEmpty() }
        when {
            // Branch order matters. Example: no groups, isLoading true and a stale error gives the
            // skeleton, not the error. Once any group has products, the list is shown regardless
            // of the loading and error inputs.
            groups.isEmpty() && isLoading -> CartSkeletonContent()
            groups.isEmpty() && error != null -> FullscreenDefaultError(
                message = error.message,
                iconRes = null,
                onPrimaryBtnClick = onRefreshClick,
            )
            // Reached only with no products, no load in progress and no error; the button
            // navigates to the catalog.
            groups.isEmpty() -> FullscreenEmptyCartError(
                modifier = Modifier,
                onPrimaryBtnClick = { onNavigate(CartContract.CartNavigation.ToCatalog) },
            )
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // Fixed keys ("header", "minPrice", "promocodes", "replacements", "total") share
                // one key space with "group_<name>" keys and product ids. Group names must
                // therefore be unique, and no product id may equal a fixed key.
                item(key = "header") {
                    CartHeader(
                        title = stringResource(R.string.fragment_cart_title),
                        onClearAllClick = onClearAll,
                    )
                }
                // The minimum-order hint needs prices, so it is added only when a summary exists.
                uiState.summary?.let { summary ->
                    item(key = "minPrice") { CartMinPriceInfo(summary, orderPointsItemClick) }
                }
                // Each group contributes one header item followed by one item per product;
                // groupIndex counts only groups that have products.
                groups.forEachIndexed { groupIndex, group ->
                    item(key = "group_${group.name}") {
                        // A blank disclaimer is skipped, leaving only the category header in the
                        // item.
                        if (group.disclaimer.isNotBlank()) {
                            CartAdditionalInfoMessage(group.disclaimer)
                        }
                        // Tapping a category header asks the caller to close every revealed row.
                        CartCategoryHeader(group.name, Modifier.clickable(onClick = onCloseAllRevealedItems))
                    }
                    CartCategoryListItem(
                        context = appContext,
                        onLocalProductClicked = onLocalProductClicked,
                        productList = group.listProductsUIModel,
                        onFavoriteIconClick = onFavoriteIconClick,
                        onAdultCheck = onAdultCheck,
                        onProductLimitBlock = onProductLimitBlock,
                        changeProductQuantityListener = changeProductQuantityListener,
                        showPickerEventListener = showPickerEventListener,
                        anchorTargetId = itemIdForOnboarding,
                        commonItemsStateClose = revealedItemId,
                        onboardingTargetAnchor = onboardingAnchor,
                        onRevealed = { index -> onRevealedItemChange(group.listProductsUIModel[index].id) },
                        onDeleteClick = { product, fromMenu ->
                            onDeleteClick(
                                product,
                                TrackProductCardData(
                                    productId = product.id,
                                    isDeleteFromMenu = fromMenu,
                                    groupIndex = groupIndex,
                                    groupName = group.name,
                                    cartPosition = group.listProductsUIModel.indexOf(product),
                                ),
                            )
                        },
                        onCakeTitleClicked = onCakeTitleClicked,
                        onNoAvailableBtnClick = onFindReplacementsClick,
                    )
                }
                item(key = "promocodes") {
                    CartPromocodes(
                        promocodes = uiState.appliedPromocodes.toList(),
                        onClick = onPromocodesClick,
                    )
                }
                // isUserLoggedIn is compared with true, so a null login state hides the block just
                // like false.
                if (uiState.isUserLoggedIn == true && uiState.nonReplaceableData != null) {
                    item(key = "replacements") {
                        ChangesManagementItem(
                            statusText = uiState.nonReplaceableData.statusText.orEmpty(),
                            onMoreClick = onReplacementsAboutClick,
                            onInputClick = onSetReplacementsClick,
                        )
                    }
                }
                // The total is added only when a summary exists; the receiving method is null when
                // there is no app context.
                uiState.summary?.let { summary ->
                    item(key = "total") {
                        OrderTotalContent(
                            method = appContext?.getSelectedReceivingMethod(),
                            summary = summary,
                            chips = uiState.chips,
                            onServiceFeeClick = onServiceFeeClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hint under the header: how much is missing for the minimum order, or for free delivery once the
 * minimum is reached; prices arrive in kopecks. A tap opens the delivery cost details.
 */
@Composable
private fun CartMinPriceInfo(summary: Summary, onClick: (Summary) -> Unit) {
    // A null current price counts as 0. The minimum and free-delivery thresholds are divided by
    // 100 to match. The first matching range wins, so a price exactly equal to the minimum still
    // shows "order from". Example: 50000, 100000 and 300000 become 500.0, 1000.0 and 3000.0, and
    // 500.0 selects "order from 1000" with the attention icon.
    val currentOrderPrice = (summary.currentOrderPrice ?: 0).toDouble() / 100
    val minOrderPrice = summary.minOrderPrice / 100
    val freeDelivery = summary.storeFreeDelivery / 100
    // Example: 1500.0 with the thresholds above selects "free delivery from 3000". A price above
    // 3000.0 gives no text, so nothing is drawn. If the free-delivery threshold is below the
    // minimum, the second range is empty and nothing is shown past the minimum. Amounts are
    // truncated by toLong, so 999.99 prints as 999.
    val (text, icon) = when (currentOrderPrice) {
        in 0.0..minOrderPrice ->
            stringResource(R.string.order_from, minOrderPrice.toLong().toString()) to R.drawable.ic_attention_orange
        in minOrderPrice..freeDelivery ->
            stringResource(R.string.free_delivery_from, freeDelivery.toLong().toString()) to R.drawable.ic_info
        else -> null to R.drawable.ic_info
    }
    // Text is null only in the else branch, and then no hint row is emitted at all.
    if (text != null) {
        CartInfo(
            title = text,
            content = { Icon(painterResource(icon), null, tint = AppTheme.colors.primaryBlack) },
            onClick = { onClick(summary) },
        )
    }
}
