/*
 * Renders the product details screen in Compose from a ProductUIState and a set of callbacks held
 * as constructor fields. invoke skips drawing for the EMPTY state. Otherwise it creates a pager
 * state for the image carousel and keeps it in step with uiState.imageIndex through two keyed
 * effects. It then lays out a scrolling list of sections above an optional quantity picker.
 * ProductLazyColumnContent builds the sections and receives that same pager state and most
 * callbacks unchanged, so the effects and the carousel inside the list act on one pager.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.input.KeyboardDismissEffect
import java.util.ArrayList
import ru.sylavan.app.R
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
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem
import ru.sylavan.app.presentation.product.root.ds.carousel.GWatchDog
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import productscreen.ProductLazyColumnContent
import productscreen.ImageCarouselAdvance
import productscreen.ImageIndexSyncLambda

// --- Product screen content composable -----------------------------------------
/**
 * Main content renderer for product details screen.
 * Composes LazyColumn with all screen sections.
 */
class ProductScreenContent(
    val uiState: ProductUIState,
    val onImageIndexChanged: (Int) -> Unit,
    val lazyListState: LazyListState,
    val onLayoutReady: suspend (Int) -> Unit,
    val onRetry: () -> Unit,
    val onQuantityChange: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    val onFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    val onNavigate: (CommonNavigation) -> Unit,
    val onImagesClick: (ArrayList<ImageItem>) -> Unit,
    val onTextCopy: (String) -> Unit,
    val onAttributeClick: (AssortmentAttribute) -> Unit,
    val onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    val onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
    val onAddToCart: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2) -> Unit,
    val onProductClick: (ProductEntity) -> Unit,
    val onItemQuantityChange: (ProductEntityWithBadgeCacheData, Boolean, EcommerceProductParams, ChangeQuantityVariant, AnalyticsParams2) -> Unit,
    val onItemFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    val onAnalyticsEvent: (String, AnalyticsParams2) -> Unit,
    val onCarouselScroll: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
    val carouselIndex: Int,
    val fragment: ProductFragmentDS,
    val carouselItemContent: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    val carouselCountProvider: suspend (Int) -> Int,
    val onCategoryClick: (ProductEntity?) -> Unit,
    val onWhereToFindClick: (ProductEntity?) -> Unit,
    val onBrandClick: (ProductEntity?) -> Unit,
    val onAvailabilityClick: (ProductEntity?) -> Unit,
    val onSalesConditionsClick: (ProductEntity?) -> Unit,
    val onSimpleButtonClick: (ProductEntity?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope, innerPadding: PaddingValues) {
        // A uiState equal to ProductUIState.EMPTY draws nothing, and in that composition no pager
        // state or effects are created.
        if (uiState == ProductUIState.EMPTY) return
        // No image or a single image gets one page; several images get a huge range starting at a multiple of the image count
        val pageRange = if (uiState.images.size <= 1) {
            // Here a single page is enough. In the else branch, 4 images give 1073741823 % 4 = 3,
            // so the start page is 1073741820. 3 images give a remainder of 0, so the start stays
            // 1073741823. Either way the start page is a multiple of the image count, and
            // Integer.MAX_VALUE pages leave about as many pages after the start as before it.
            Pair(0, 1)
        } else {
            (1073741823 - (1073741823 % uiState.images.size)).let { base ->
                Pair(base, Integer.MAX_VALUE)
            }
        }

        // initialPage only applies when the state is first remembered, while the pageCount lambda
        // is handed to the state on each recomposition. A later recomposition with a new pageRange
        // therefore changes the page count but does not move the current page.
        val carouselPagerState = rememberPagerState(
            initialPage = pageRange.first,
            pageCount = { pageRange.second },
        )

        // Restarts each time uiState.imageIndex changes, cancelling any run still in progress, and
        // passes the pager state and the current uiState to ImageIndexSyncLambda.
        LaunchedEffect(uiState.imageIndex) {
            ImageIndexSyncLambda(carouselPagerState, uiState)
        }

        // Restarts on each change of the pager's current page. ImageCarouselAdvance is given
        // onImageIndexChanged, the only callback through which this composable reports an image
        // index to its caller.
        LaunchedEffect(carouselPagerState.currentPage) {
            ImageCarouselAdvance(uiState, onImageIndexChanged, carouselPagerState)
        }

        // Receives whether the list is being scrolled, and is re-evaluated as scrolling starts and
        // stops.
        KeyboardDismissEffect(lazyListState.isScrollInProgress)

        // Gets the list state and the suspend onLayoutReady callback; the other arguments are
        // fixed values.
        GWatchDog(
            Int::class,
            lazyListState,
            0.3f,
            300L,
            onLayoutReady,
        )

        // innerPadding pads the whole column, so both the list and the quantity picker sit inside
        // the insets the caller supplies.
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
        ) {
            // weight(1f) gives the list all the height left after the quantity picker is measured,
            // so the picker stays at the bottom and the list scrolls above it; with no picker, the
            // list fills the column. The list gets the onItem quantity and favorite callbacks,
            // while the picker gets onQuantityChange and onFavoriteToggle. The picker shows only
            // when productEntityWithCacheState is non-null, uses activeText or else the
            // not-available string, and is enabled by isActive.
            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .weight(1.0f)
                    .background(AppThemeLocal.AppColorsKey.current.primaryLvl1),
                content = ProductLazyColumnContent(
                    uiState = uiState,
                    onNavigate = onNavigate,
                    imageLoader = carouselPagerState,
                    onImagesClick = onImagesClick,
                    onTextCopy = onTextCopy,
                    onAttributeClick = onAttributeClick,
                    onAttributeSelected = onAttributeSelected,
                    onAdditionalInfoClick = onAdditionalInfoClick,
                    onAddToCart = onAddToCart,
                    onProductClick = onProductClick,
                    onRetry = onRetry,
                    onQuantityChange = onItemQuantityChange,
                    onFavoriteToggle = onItemFavoriteToggle,
                    onAnalyticsEvent = onAnalyticsEvent,
                    onCarouselScroll = onCarouselScroll,
                    carouselIndex = carouselIndex,
                    fragment = fragment,
                    carouselItemContent = carouselItemContent,
                    carouselCountProvider = carouselCountProvider,
                    onCategoryClick = onCategoryClick,
                    onWhereToFindClick = onWhereToFindClick,
                    onBrandClick = onBrandClick,
                    onAvailabilityClick = onAvailabilityClick,
                    onSalesConditionsClick = onSalesConditionsClick,
                    onSimpleButtonClick = onSimpleButtonClick,
                ),
            )

            // Quantity picker under the product list
            uiState.productEntityWithCacheState?.let { entityWithCache ->
                QuantityPicker(
                    modifier = Modifier.fillMaxWidth().padding(AppPaddings.screenPadding),
                    productEntityWithCache = entityWithCache,
                    notAvailableText = uiState.activeText ?: stringResource(R.string.goods_not_available),
                    enabled = uiState.isActive,
                    adultCheck = null,
                    onProductLimitBlock = QuantityLimitAction(fragment),
                    changeProductQuantityListener = onQuantityChange,
                    showPickerEventListener = onFavoriteToggle,
                )
            }
        }
    }
}
