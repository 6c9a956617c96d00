package productscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.QuantityLimitAction
import ru.sylavan.app.presentation.product.root.designsystem.productContextDependableData
import ru.sylavan.app.presentation.product.root.ds.badges.rememberBadgeState
import ru.sylavan.app.presentation.product.root.ds.carousel.CarouselItemClickAction
import ru.sylavan.app.presentation.product.root.ds.carousel.CarouselQuantityChangeAction
import ru.sylavan.app.presentation.product.root.ds.carousel.GScrollListener
import ru.sylavan.app.presentation.product.root.ds.carousel.ShortProductComposable
import theme.appTypography

/** Lazy list key of a combo ("cheaper together") carousel. */
internal fun ComboCarouselKey(carousel: CarouselEntityWithCacheData): Any =
    "ComboCarousel_${carousel.type}_${carousel.position}"

/** Lazy list key of a product carousel. */
internal fun CarouselKey(carousel: CarouselEntityWithCacheData): Any =
    "Carousel_${carousel.type}_${carousel.position}"

@Composable
internal fun ComboCarouselItem(
    carouselData: ImmutableList<CarouselEntityWithCacheData>,
    idx: Int,
    onAddToCart: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2) -> Unit,
    onProductClick: (ProductEntity) -> Unit,
    onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2,
    ) -> Unit,
    onFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onAnalyticsEvent: (String, AnalyticsParams2) -> Unit,
    fragment: ProductFragmentDS?,
    carouselItemContent: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    carouselCountProvider: suspend (Int) -> Int,
) = CarouselItem(
    carouselData, idx, onAddToCart, onProductClick, onQuantityChange, onFavoriteToggle,
    onAnalyticsEvent, fragment, carouselItemContent, carouselCountProvider,
)

/**
 * A titled row of short product cards; "show all" opens the carousel's deeplink, and the scrolled
 * share of the row is reported for tape analytics.
 */
@Composable
internal fun CarouselItem(
    carouselData: ImmutableList<CarouselEntityWithCacheData>,
    idx: Int,
    onAddToCart: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2) -> Unit,
    onProductClick: (ProductEntity) -> Unit,
    onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2,
    ) -> Unit,
    onFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onAnalyticsEvent: (String, AnalyticsParams2) -> Unit,
    fragment: ProductFragmentDS?,
    carouselItemContent: suspend (CarouselEntityWithCacheData, Int) -> Unit,
    carouselCountProvider: suspend (Int) -> Int,
) {
    val carousel = carouselData[idx]
    val listState = rememberLazyListState()
    val badgeSize = with(BadgeSizeConstraints) { LocalContext.current.resources.getBadgeSizeConstraints() }
    val contextDependableData = productContextDependableData(badgeSize)
    val onLimit: () -> Unit = fragment?.let { QuantityLimitAction(it) } ?: {}
    GScrollListener(
        listState,
        { progress -> carouselItemContent(carousel, progress) },
        { carouselCountProvider(carousel.type) },
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppPaddings.horizontal),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = carousel.name, style = appTypography().titleH3)
            val deeplink = carousel.deeplink
            if (!deeplink.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.show_all),
                    style = appTypography().body,
                    modifier = Modifier.clickable { onAnalyticsEvent(deeplink, carousel.getAnalyticsParams()) },
                )
            }
        }
        LazyRow(state = listState) {
            items(carousel.products, key = { it.item.id }) { product ->
                CarouselProductCell(
                    product = product,
                    carousel = carousel,
                    onAddToCart = onAddToCart,
                    onProductClick = onProductClick,
                    onQuantityChange = onQuantityChange,
                    onFavoriteToggle = onFavoriteToggle,
                    onLimit = onLimit,
                    badgesUiState = rememberBadgeState(
                        product.item.badges,
                        product.item.promotions,
                        product.cacheData,
                        contextDependableData,
                    ),
                )
            }
        }
    }
}

@Composable
private fun LazyItemScope.CarouselProductCell(
    product: ProductEntityWithBadgeCacheData,
    carousel: CarouselEntityWithCacheData,
    onAddToCart: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, AnalyticsParams2) -> Unit,
    onProductClick: (ProductEntity) -> Unit,
    onQuantityChange: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        ChangeQuantityVariant,
        AnalyticsParams2,
    ) -> Unit,
    onFavoriteToggle: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    onLimit: () -> Unit,
    badgesUiState: ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState,
) {
    val favoriteAction = CarouselItemClickAction(onAddToCart, carousel)
    ShortProductComposable(
        model = product,
        isElevated = true,
        cellWidthType = CellWidthType.TAPE_CELL,
        onFavoriteClick = { entity -> entity?.let(favoriteAction) },
        onItemClick = onProductClick,
        isOwn = false,
        productLimitEventListener = onLimit,
        productQuantityListener = CarouselQuantityChangeAction(onQuantityChange, carousel),
        showPickerEventListener = onFavoriteToggle,
        badgesUiState = badgesUiState,
        text = null,
        isAdultCheck = null,
    )
}
