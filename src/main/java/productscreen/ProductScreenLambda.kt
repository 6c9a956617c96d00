package productscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import app.deeplink.AppError
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem

/**
 * Holds every argument of ProductScreen as a field so the screen can be passed around as a plain
 * composable lambda. Each field is forwarded unchanged under the same name, so adding or renaming
 * a parameter of ProductScreen means updating both the constructor and invoke.
 */
private class ProductScreenLambda(
    private val fragment: ProductFragmentDS,
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: Flow<CommonSideEffect>,
    private val isLandscape: Boolean,
    private val scope: AppError,
    private val uiState: ProductUIState,
    private val onProductClick: (ProductEntity) -> Unit,
    private val onRefresh: () -> Unit,
    private val onAttributeClick: (AssortmentAttribute) -> Unit,
    private val onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    private val onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
    private val onFavoriteClick: (ProductEntity) -> Unit,
    private val onShareClick: (ProductEntity) -> Unit,
    private val onCompareClick: (ProductEntity) -> Unit,
    private val onAddToCartClick: (ProductEntity) -> Unit,
    private val onDetailsClick: (ProductEntity) -> Unit,
    private val onSelectStore: () -> Unit,
    private val onQuantityChanged: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        Double,
        ChangeQuantityVariant
    ) -> Unit,
    private val onBadgeFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val onWishlistClick: (
        ProductEntity,
        EcommerceWishlistParams,
        EcommerceProductParams,
        AnalyticsParams2
    ) -> Unit,
    private val onImageClick: (ProductEntity) -> Unit,
    private val onAddToCartWithAnalytics: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2
    ) -> Unit,
    private val onBadgeAction: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val onImagesClick: (ArrayList<ImageItem>) -> Unit,
    private val onAnalyticsEvent: (String, AnalyticsParams2) -> Unit,
    private val onCarouselIndexChanged: suspend (Int) -> Unit,
    private val onProductLongClick: (ProductEntity) -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val isExpanded: Boolean,
    private val onCarouselItemChanged: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
    private val carouselIndex: Int,
    private val onCarouselItemScroll: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    private val onCarouselIndexRequested: suspend (Int) -> Int
) : @Composable () -> Unit {
    // Runs inside composition, so ProductScreen sees the values captured when this object was
    // built. A changed uiState or carouselIndex reaches the screen only through a new instance.
    @Composable
    override fun invoke() {
        // Named arguments keep the mapping explicit. Several callbacks share a type, such as the
        // ProductEntity click handlers and the two (ProductEntityWithBadgeCacheData, Boolean)
        // handlers, so positional passing could swap them without any type error.
        fragment.ProductScreen(
            modifier = modifier,
            onBack = onBack,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isLandscape = isLandscape,
            scope = scope,
            uiState = uiState,
            onProductClick = onProductClick,
            onRefresh = onRefresh,
            onAttributeClick = onAttributeClick,
            onAttributeSelected = onAttributeSelected,
            onAdditionalInfoClick = onAdditionalInfoClick,
            onFavoriteClick = onFavoriteClick,
            onShareClick = onShareClick,
            onCompareClick = onCompareClick,
            onAddToCartClick = onAddToCartClick,
            onDetailsClick = onDetailsClick,
            onSelectStore = onSelectStore,
            onQuantityChanged = onQuantityChanged,
            onBadgeFavoriteToggle = onBadgeFavoriteToggle,
            onWishlistClick = onWishlistClick,
            onImageClick = onImageClick,
            onAddToCartWithAnalytics = onAddToCartWithAnalytics,
            onBadgeAction = onBadgeAction,
            onImagesClick = onImagesClick,
            onAnalyticsEvent = onAnalyticsEvent,
            onCarouselIndexChanged = onCarouselIndexChanged,
            onProductLongClick = onProductLongClick,
            onTabSelected = onTabSelected,
            onTextChanged = onTextChanged,
            isExpanded = isExpanded,
            onCarouselItemChanged = onCarouselItemChanged,
            carouselIndex = carouselIndex,
            onCarouselItemScroll = onCarouselItemScroll,
            onCarouselIndexRequested = onCarouselIndexRequested
        )
    }
}
