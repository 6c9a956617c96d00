/*
 * Builds the two segments of a collapsing toolbar shown above a product list. The first segment
 * collapses and holds an optional banner tape and an optional text banner. The second stays pinned
 * and holds a sorting button next to a horizontally scrolling row of tag buttons. The function
 * takes only plain values and callbacks and returns content lambdas wrapped in
 * CollapsingToolbarSegment, so all user actions go back to the caller. The only state kept here is
 * the tag row's scroll position and coroutine scope, remembered inside the pinned content.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.background
import app.ui.compose.sizedSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import app.counter.ButtonType
import app.counter.SimpleButton
import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerTape
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal

/**
 * The lambdas capture the argument values at call time, so changed flags, texts or tags appear
 * only after this function is called again with new values.
 */
fun productListScrollableToolbarSegments(
    showBannerTape: Boolean,
    showTextBanner: Boolean,
    bannerTapeContent: kotlinx.collections.immutable.ImmutableList<CategoryBanner>,
    onBannerClick: (CategoryBanner) -> Unit,
    onAdvertisingClick: (CategoryBanner) -> Unit,
    onBannerTick: (Int, CategoryBanner, Float) -> Unit,
    bannerTapeState: Int,
    bannerText: String,
    onTextBannerLinkClick: (String) -> Unit,
    tagItems: kotlinx.collections.immutable.ImmutableList<SearchTagEntity>,
    onSuggestionTagClick: (TagEntity) -> Unit,
    onSortingClick: () -> Unit,
    isSortingEnabled: Boolean,
    isMainListReady: Boolean,
): List<CollapsingToolbarSegment> {
    // The list order is fixed: the collapsible segment comes first and the pinned segment second.
    return listOf(
        CollapsingToolbarSegment.Collapsible(
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppThemeLocal.current.primaryLvl1),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // When both showBannerTape and showTextBanner are false, this column has no
                    // children and adds no height to the collapsible part.
                    if (showBannerTape) {
                        // Each shown banner gets its own top spacer, so showing both banners gives
                        // two vertical gaps.
                        sizedSpacer(size = AppPaddings.vertical)
                        // bannerTapeState is passed straight through as the tape's current index.
                        BannerTape(
                            modifier = Modifier,
                            bannerTapeContent = bannerTapeContent,
                            onBannerClick = onBannerClick,
                            onAdvertisingClick = onAdvertisingClick,
                            onBannerTick = onBannerTick,
                            bannerTapeIndex = bannerTapeState,
                        )
                    }
                    if (showTextBanner) {
                        sizedSpacer(size = AppPaddings.vertical)
                        // The clicked link string is forwarded to the caller unchanged.
                        TextBanner(
                            text = bannerText,
                            onLinkClick = { onTextBannerLinkClick(it) },
                        )
                    }
                }
            },
        ),
        CollapsingToolbarSegment.Pinned(
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppThemeLocal.current.primaryLvl1),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    sizedSpacer(size = AppPaddings.vertical)
                    // Both are remembered inside the pinned content, so they last across
                    // recompositions and the tag click handler scrolls the same row that owns the
                    // tags.
                    val listState = rememberLazyListState()
                    val scope = rememberCoroutineScope()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconButton(
                            modifier = Modifier
                                .graphicsLayer { this.alpha = if (isMainListReady) 1f else 0f }
                                .withTestTag("SimpleTag")
                                .padding(start = AppPaddings.horizontal, end = AppPaddings.small),
                            enabled = isSortingEnabled,
                            onClick = onSortingClick,
                        ) {
                            Icon(painter = painterResource(R.drawable.ic_sorting), contentDescription = null)
                        }
                        LazyRow(
                            modifier = Modifier.weight(1f),
                            state = listState,
                            contentPadding = PaddingValues(end = AppPaddings.horizontal),
                            horizontalArrangement = Arrangement.spacedBy(AppPaddings.small),
                        ) {
                            // A selected tag is drawn as a Primary button and any other tag as
                            // Secondary.
                            items(tagItems) { entity ->
                                SimpleButton(
                                    modifier = Modifier.withTestTag("SimpleTag"),
                                    text = entity.tag.name,
                                    type = if (entity.tag.isSelected) ButtonType.Primary else ButtonType.Secondary,
                                    onClick = {
                                        onSuggestionTagClick(entity.tag)
                                        scope.launch {
                                            // animateScrollToItem suspends, so it runs in the
                                            // remembered scope. For example, tapping the sixth tag
                                            // reports it to the caller and then scrolls the row
                                            // back to its first item.
                                            listState.animateScrollToItem(0)
                                        }
                                    },
                                )
                            }
                        }
                    }

                    // This bottom spacer matches the top one, so the pinned segment has equal
                    // padding above and below.
                    sizedSpacer(size = AppPaddings.vertical)
                }
            },
        ),
    )
}

@Preview
@Composable
private fun ProductListScrollableToolbarPreview() {
    // The preview shows only a text banner, not the toolbar segments, inside AppTheme called with
    // false.
    AppTheme(false) {
        TextBanner(
            text = "Text banner",
            onLinkClick = {},
        )
    }
}
