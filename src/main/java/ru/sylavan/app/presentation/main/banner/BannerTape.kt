/*
 * Shows category banners as a horizontally scrolling lazy row of cards. Each card layers the
 * banner image, an advertising marking button only when the banner has a marking, and a visibility
 * tracker. Card clicks, marking clicks and visibility ticks each leave through their own callback,
 * and the tape keeps no state of its own.
 */
package ru.sylavan.app.presentation.main.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.advertising2.AdvertisingBanner
import app.theme.AppDimens
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.designsystem.ui.watchdog.VisibilityTracker

/**
 * Horizontal tape of category banners. A tap opens the banner, the marking button of an
 * advertising banner opens its marking, and each card reports its visible share to [onBannerTick]
 * with the current [bannerTapeIndex] of the banner watchdog.
 */
@Composable
fun BannerTape(
    modifier: Modifier = Modifier,
    bannerTapeContent: ImmutableList<CategoryBanner>,
    onBannerClick: (CategoryBanner) -> Unit,
    onAdvertisingClick: (CategoryBanner) -> Unit,
    onBannerTick: (Int, CategoryBanner, Float) -> Unit,
    bannerTapeIndex: Int = 0,
) {
    // Every card fills the fixed row height of AppDimens.bannerHeight, and the horizontal content
    // padding keeps the first and last cards off the edges.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.bannerHeight),
        contentPadding = PaddingValues(horizontal = AppPaddings.horizontal),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
    ) {
        // Items are keyed through BannerIdExtractor, so a card keeps its state, including its
        // tracker, when banners are added, removed or reordered. aspectRatio(2.5f, true) matches
        // the height first, so a card is 2.5 times as wide as the row is high: a 100 dp row gives
        // a 250 dp card.
        items(items = bannerTapeContent, key = BannerIdExtractor) { banner ->
            Card(
                onClick = { onBannerClick(banner) },
                modifier = Modifier.fillMaxHeight().aspectRatio(2.5f, true),
                shape = RoundedCornerShape(AppDimens.bannerCornerRadius),
            ) {
                Box(Modifier.fillMaxSize()) {
                    // A null image URL becomes an empty string, and one placeholder drawable
                    // serves as the mini placeholder, the loading image and the error image.
                    GlobusAsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        url = banner.image.orEmpty(),
                        placeholderMiniRes = R.drawable.ic_product_placeholder,
                        placeholderRes = R.drawable.ic_product_placeholder,
                        errorRes = R.drawable.ic_product_placeholder,
                    )
                    // A banner without an advertising marking gets no marking button and offers
                    // only the card click.
                    if (banner.advertisingMarking != null) {
                        AdvertisingBanner(
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = AppPaddings.cardInset, bottom = AppPaddings.cardInset),
                            onClick = { onAdvertisingClick(banner) },
                        )
                    }
                    // The tracker covers the whole card. Its callback passes the index, this
                    // card's banner and the visible share on to onBannerTick through
                    // BannerTrackingInvoker.
                    VisibilityTracker(Modifier.matchParentSize(), bannerTapeIndex) { index, visibility ->
                        BannerTrackingInvoker(onBannerTick)(index, banner, visibility)
                    }
                }
            }
        }
    }
}
