/*
 * Builds the product screen's lazy list: each invoke call walks one ProductUIState and appends
 * keyed rows in a fixed order, from disclaimer, images, badges, name and price through attributes,
 * combo carousels, category, brand, availability and sales conditions, down to nutrition, product
 * attributes, a button and the final carousels. Every click, scroll and analytics callback is held
 * as a constructor field and handed unchanged to the row that needs it. All fields are read-only,
 * and invoke adds rows without changing them.
 */
package productscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem

/**
 * As a function of LazyListScope, an instance can be passed directly as a lazy list's content;
 * uiState is fixed at construction, so showing a different state needs a new instance.
 */
class ProductLazyColumnContent(
    private val uiState: ProductUIState,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val imageLoader: PagerState,
    private val onImagesClick: (ArrayList<ImageItem>) -> Unit,
    private val onTextCopy: (String) -> Unit,
    private val onAttributeClick: (AssortmentAttribute) -> Unit,
    private val onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    private val onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
    private val onAddToCart: (
        ProductEntity,
        EcommerceWishlistParams,
        EcommerceProductParams,
        AnalyticsParams2,
    ) -> Unit,
    private val onProductClick: (ProductEntity) -> Unit,
    private val onRetry: () -> Unit,
    private val onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2,
    ) -> Unit,
    private val onFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val onAnalyticsEvent: (String, AnalyticsParams2) -> Unit,
    private val onCarouselScroll: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
    private val carouselIndex: Int,
    private val fragment: ProductFragmentDS?,
    private val carouselItemContent: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    private val carouselCountProvider: suspend (Int) -> Int,
    private val onCategoryClick: (ProductEntity?) -> Unit,
    private val onWhereToFindClick: (ProductEntity?) -> Unit,
    private val onBrandClick: (ProductEntity?) -> Unit,
    private val onAvailabilityClick: (ProductEntity?) -> Unit,
    private val onSalesConditionsClick: (ProductEntity?) -> Unit,
    private val onSimpleButtonClick: (ProductEntity?) -> Unit,
) : (LazyListScope) -> Unit {
    // Rows appear in the order their item calls run, so moving a call moves the row on screen;
    // every string key must stay distinct from all other keys, carousel keys included, because a
    // lazy list rejects duplicate keys.
    override fun invoke(listScope: LazyListScope) {
        // The lambdas below capture this local, so every row emitted in one pass reads the same
        // state reference.
        val uiState = uiState
        // A null disclaimer counts as having no text, so the row is skipped unless hasText returns
        // true.
        val hasDisclaimer = uiState.disclaimerData?.hasText() == true
        if (hasDisclaimer) {
            // Each wrapped row is built as an object and then invoked with the item's own
            // LazyItemScope as this.
            listScope.item(
                key = "tv_disclaimer_info",
                content = { ProductDisclaimerItem(state = uiState, onNavigate = onNavigate)(this) },
            )
        }
        // The image row is added unconditionally and uses the pager state held by this class.
        listScope.item(key = "DetailedProductImages") {
            ProductImagesItem(
                imageLoader = imageLoader,
                uiState = uiState,
                onImagesClick = onImagesClick,
            )
        }

        listScope.item(key = "RowWithConstraints", content = { ProductBadgeRowItem(productState = uiState)(this) })
        // Only null hides the name; an empty or blank name still gets a row, unlike weight,
        // category and brand below.
        if (uiState.productName != null) {
            listScope.item(
                key = "textView_name",
                content = { ProductNameTextItem(onNameClick = onTextCopy, state = uiState)(this) },
            )
        }
        listScope.item(key = "UnderPriceBadges", content = { UnderPriceBadgesItem(productState = uiState)(this) })
        listScope.item(key = "GPriceComposable", content = { PriceRowItem(state = uiState)(this) })
        // Null and blank both hide the weight row: a weight of "  " gives isNotBlank false, so no
        // row is added.
        val hasWeight = uiState.productWeight?.isNotBlank() == true
        if (hasWeight) {
            listScope.item(key = "textView_weight", content = { ProductWeightItem(state = uiState)(this) })
        }
        listScope.item(key = "WeightDisclaimer", content = { ProductInformationItem(state = uiState)(this) })
        listScope.item(
            key = "AssortmentLines",
            content = { AssortmentLinesItem(
                state = uiState,
                onAttributeClick = onAttributeClick,
                onAttributeSelected = onAttributeSelected,
            )(this) },
        )
        listScope.item(key = "AdditionalInfo") {
            AdditionalInfoItem(
                uiState = uiState,
                onAdditionalInfoClick = onAdditionalInfoClick,
            )
        }
        // A fixed 20 dp gap between the info block and the combo carousels, keyed like every other
        // row.
        listScope.item(key = "SpacerVertical0") {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Read once so the count, key and content lambdas all index the same list; an empty list
        // adds no rows.
        val comboCarouselData = uiState.comboCarouselData
        // Each row gets the whole list plus its index, and its key comes from the entry at that
        // index; two entries yielding equal keys would make the list throw.
        listScope.items(
            count = comboCarouselData.size,
            key = { index -> CarouselKeyProvider(comboCarouselData[index]) },
            itemContent = { idx ->
                ComboCarouselItem(
                    carouselData = comboCarouselData,
                    onAddToCart = onAddToCart,
                    onProductClick = onProductClick,
                    onQuantityChange = onQuantityChange,
                    onFavoriteToggle = onFavoriteToggle,
                    onAnalyticsEvent = onAnalyticsEvent,
                    fragment = fragment,
                    carouselItemContent = carouselItemContent,
                    carouselCountProvider = carouselCountProvider,
                    idx = idx,
                )
            },
        )
        val hasCategory = uiState.categoryName?.isNotBlank() == true
        if (hasCategory) {
            listScope.item(
                key = "categoryName",
                content = { CategoryRowItem2(state = uiState, onItemClick = onCategoryClick)(this) },
            )
        }
        // Where-to-find needs both the visibility flag and non-blank text; a true flag with null
        // or blank text adds nothing.
        if (uiState.isFindProductVisible) {
            val hasWhereToFind = uiState.whereToFind?.isNotBlank() == true
            if (hasWhereToFind) {
                listScope.item(
                    key = "isFindProductVisible",
                    content = { FindProductItem(state = uiState, onEntityClick = onWhereToFindClick)(this) },
                )
            }
        }
        // Blank names are dropped here, so within this list BrandNameComposable always receives a
        // non-blank brand name.
        val hasBrand = uiState.brandName?.isNotBlank() == true
        if (hasBrand) {
            listScope.item(key = "brandName") {
                BrandNameComposable(
                    onBrandClick = onBrandClick,
                    uiState = uiState,
                )
            }
        }
        // The availability and sales-conditions rows depend only on their flags, with no text
        // check.
        if (uiState.isAvailabilityVisible) {
            listScope.item(
                key = "isAvailabilityVisible",
                content = { AvailabilityItemLambda(onProductClick = onAvailabilityClick, uiState = uiState)(this) },
            )
        }
        if (uiState.isSalesConditionsVisible) {
            listScope.item(
                key = "isSalesConditionsVisible",
                content = { SalesConditionsItemLambda(uiState = uiState, onProductClick = onSalesConditionsClick)(this) },
            )
        }
        // A fixed 12 dp gap before the nutrition and attribute rows.
        listScope.item(key = "SpacerVertical") {
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The nutrition row appears for any non-null value, with no emptiness check.
        if (uiState.foodEnergy != null) {
            listScope.item(key = "foodEnergy", content = { FoodEnergyItemLambda(uiState = uiState)(this) })
        }
        listScope.item(key = "ProductAttributes", content = { ProductAttributesItem(state = uiState)(this) })
        // The button row is unconditional, and its handler accepts a nullable product.
        listScope.item(
            key = "GSimpleButton",
            content = { GSimpleButtonComposable(onItemClick = onSimpleButtonClick, uiState = uiState)(this) },
        )
        // Only states with isOnline false get this keyed row.
        if (uiState.isOnline.not()) {
            listScope.item(key = "ZozpDisclaimer") {
            }
        }
        // Same pattern as the combo carousels: one snapshot of the list and one keyed row per
        // entry, placed last in the column.
        val carouselData = uiState.carouselData
        listScope.items(
            count = carouselData.size,
            key = { index -> CarouselKeyProvider(carouselData[index]) },
            itemContent = { idx ->
                CarouselItem(
                    carouselData = carouselData,
                    onAddToCart = onAddToCart,
                    onProductClick = onProductClick,
                    onQuantityChange = onQuantityChange,
                    onFavoriteToggle = onFavoriteToggle,
                    onAnalyticsEvent = onAnalyticsEvent,
                    fragment = fragment,
                    carouselItemContent = carouselItemContent,
                    carouselCountProvider = carouselCountProvider,
                    idx = idx,
                )
            },
        )
    }
}
