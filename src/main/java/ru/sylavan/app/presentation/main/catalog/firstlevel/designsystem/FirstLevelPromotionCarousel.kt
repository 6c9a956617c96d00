/*
 * Renders a horizontally scrolling row of promotion cards for the first catalog level, plus a
 * light-theme preview. FirstLevelPromotionCarousel lays out data.promotions in a LazyRow and wraps
 * each one in PromotionUIItem, which draws a themed Card around PromotionItemContent. Events flow
 * back only through callbacks: tapping a card calls onCellClick with that promotion, while
 * advertising-marking clicks and banner position ticks pass through unchanged. The same row index
 * goes to every item alongside onBannerTick.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import theme.AppTheme
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import wr.FirstLevelPromotionCarouselPreview as PromotionCarouselPreviewContent
import wr.PromotionItemContent

/**
 * Passing a hoisted LazyListState as state lets the parent read or restore the scroll position;
 * the default is remembered only inside this call.
 */
@Composable
fun FirstLevelPromotionCarousel(
    modifier: Modifier = Modifier.fillMaxWidth().height(AppDimens.carouselHeight),
    data: FirstLevelRowDS.PromoTape,
    onCellClick: (Promotion) -> Unit,
    onAdvertisingClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    state: LazyListState = rememberLazyListState(),
    onBannerTick: (Int, Promotion, Float) -> Unit,
    index: Int,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = AppPaddings.contentHorizontal),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
    ) {
        // Items are keyed by Promotion.key, so keys must be unique within data.promotions, since
        // LazyRow rejects duplicate keys. Stable keys also keep each card's state when the list
        // changes.
        items(items = data.promotions, key = { it.key }) { promotion: Promotion ->
            PromotionUIItem(
                // Each card fills the row height and keeps a fixed aspect ratio
                modifier = Modifier.fillMaxHeight().aspectRatio(1.33f, true),
                promotion = promotion,
                onClick = { onCellClick(promotion) },
                onBannerClick = onAdvertisingClick,
                onPositionChange = onBannerTick,
                index = index,
            )
        }
    }
}

@Preview
@Composable
internal fun FirstLevelPromotionCarouselPreview() {
    // Placeholder marking values that exist only to feed the preview content.
    val bannerAdvertisingMarkingBusinessEntity = BannerAdvertisingMarkingBusinessEntity(
        description = "description",
        advertiser = "advertiser",
        erid = "erid",
        bannerId = "bannerId",
    )
    // The preview is pinned to the light palette, whatever the system setting is.
    AppTheme(darkTheme = false) {
        PromotionCarouselPreviewContent(bannerAdvertisingMarkingBusinessEntity)
    }
}

/**
 * Adapts one promotion to a clickable card; onClick has no arguments because the carousel has
 * already bound the promotion.
 */
@Composable
private fun PromotionUIItem(
    modifier: Modifier = Modifier,
    promotion: Promotion,
    onClick: () -> Unit,
    onBannerClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    onPositionChange: (Int, Promotion, Float) -> Unit,
    index: Int,
) {
    // The container colour is read from the current AppThemeLocal colours, so it follows whichever
    // theme encloses the carousel.
    Card(
        onClick = { onClick() },
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = AppThemeLocal.AppColorsKey.current.primaryLightCatalog),
    ) {
        // Banner clicks and position changes skip the card's onClick and reach
        // PromotionItemContent directly, along with the row index.
        PromotionItemContent(promotion, index, onBannerClick, onPositionChange)
    }
}
