/*
 * Captures every argument that ProductFragmentDS.ProductScreen needs when the class is built, then
 * passes them unchanged when the instance is invoked as a composable. It holds the screen inputs
 * (modifier, loading flag, error, UI state and carousel index) along with callbacks for
 * navigation, product clicks, quantity changes and carousel events. It also holds suspend hooks
 * for tape views, carousel scrolling and carousel progress. Data moves in one direction: the
 * fields are read on each invocation and handed to the fragment, with no change and no mutable
 * state of the class's own.
 */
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
 * Every parameter is a private val, so isLoading, error, uiState and carouselIndex stay fixed for
 * the life of an instance. When that state changes, a new instance is needed, or the screen keeps
 * rendering the old values. The suspend lambdas onTapeView, onCarouselScrolling and
 * getCarouselProgress can only be called from a coroutine.
 */
private class ProductScreenLambda(
    private val fragment: ProductFragmentDS,
    private val modifier: Modifier,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffect: Flow<CommonSideEffect>,
    private val isLoading: Boolean,
    private val error: AppError?,
    private val uiState: ProductUIState,
    private val onProductClick: (ProductEntity) -> Unit,
    private val onRefresh: () -> Unit,
    private val onShowAllClick: (AssortmentAttribute) -> Unit,
    private val onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    private val onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
    private val onFavoriteClick: (ProductEntity?) -> Unit,
    private val onCategoryClick: (ProductEntity?) -> Unit,
    private val onWhereToFindClick: (ProductEntity?) -> Unit,
    private val onBrandClick: (ProductEntity?) -> Unit,
    private val onAvailabilityClick: (ProductEntity?) -> Unit,
    private val onShareClick: () -> Unit,
    private val onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        Double,
        ChangeQuantityVariant
    ) -> Unit,
    private val onShowPicker: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val onCarouselFavoriteClick: (
        ProductEntity,
        EcommerceWishlistParams,
        EcommerceProductParams,
        AnalyticsParams2
    ) -> Unit,
    private val onSalesConditionsClick: (ProductEntity?) -> Unit,
    private val onCarouselQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2
    ) -> Unit,
    private val onShowCarouselPicker: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val onImagesClick: (ArrayList<ImageItem>) -> Unit,
    private val onShowAllCarouselClick: (String, AnalyticsParams2) -> Unit,
    private val onTapeView: suspend (Int) -> Unit,
    private val onCalvoRiaClick: (ProductEntity?) -> Unit,
    private val onImageIndexChanged: (Int) -> Unit,
    private val onCopyName: (String) -> Unit,
    private val onBannerTick: (Int, ProductEntityWithBadgeCacheData, Float) -> Unit,
    private val carouselIndex: Int,
    private val onCarouselScrolling: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    private val getCarouselProgress: suspend (Int) -> Int
) {
    // This must run in a composable context because it calls the fragment's composable
    // ProductScreen. It emits whatever that screen emits and returns nothing itself.
    @Composable
    operator fun invoke() {
        // Each argument is passed by name, one to one. Adding, removing or renaming a
        // ProductScreen parameter therefore needs matching changes to both the constructor and
        // this call. Naming the arguments also stops the many same-typed (ProductEntity?) -> Unit
        // handlers from being swapped by position.
        fragment.ProductScreen(
            modifier = modifier,
            onNavigate = onNavigate,
            sideEffect = sideEffect,
            isLoading = isLoading,
            error = error,
            uiState = uiState,
            onProductClick = onProductClick,
            onRefresh = onRefresh,
            onShowAllClick = onShowAllClick,
            onAttributeSelected = onAttributeSelected,
            onAdditionalInfoClick = onAdditionalInfoClick,
            onFavoriteClick = onFavoriteClick,
            onCategoryClick = onCategoryClick,
            onWhereToFindClick = onWhereToFindClick,
            onBrandClick = onBrandClick,
            onAvailabilityClick = onAvailabilityClick,
            onShareClick = onShareClick,
            onQuantityChange = onQuantityChange,
            onShowPicker = onShowPicker,
            onCarouselFavoriteClick = onCarouselFavoriteClick,
            onSalesConditionsClick = onSalesConditionsClick,
            onCarouselQuantityChange = onCarouselQuantityChange,
            onShowCarouselPicker = onShowCarouselPicker,
            onImagesClick = onImagesClick,
            onShowAllCarouselClick = onShowAllCarouselClick,
            onTapeView = onTapeView,
            onCalvoRiaClick = onCalvoRiaClick,
            onImageIndexChanged = onImageIndexChanged,
            onCopyName = onCopyName,
            onBannerTick = onBannerTick,
            carouselIndex = carouselIndex,
            onCarouselScrolling = onCarouselScrolling,
            getCarouselProgress = getCarouselProgress
        )
    }
}
