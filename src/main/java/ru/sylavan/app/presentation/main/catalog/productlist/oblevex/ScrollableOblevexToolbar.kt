/*
 * Builds the segments of a collapsing catalog toolbar as a list of CollapsingToolbarSegment
 * values, each holding its own content lambda. Up to three segments are added, each only when its
 * visibility flag is true: a collapsible banner tape, a collapsible text banner, and a pinned row
 * with the sorting button and the suggestion tags. The list keeps that order. Each segment swaps
 * between a loading look and its loaded content based on a boolean flag. Clicks and ticks are
 * passed back to the caller through the given callbacks.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import app.counter.ButtonType
import app.counter.SimpleButton
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerTape
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.TextBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.TextBannerSkeleton
import effects.shimmerEffect
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppPaddings
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

/**
 * With all three visibility flags false the list is empty. The content lambdas capture the
 * argument values, so new values only show up when the segments are built again.
 */
fun scrollableOblevexToolbar(
    yOffset: Int,
    isScrollableCollapsed: Boolean,
    tagItems: List<TagEntity>,
    isTagTapeSkeletoned: Boolean,
    isSortingEnabled: Boolean,
    onSortingClick: () -> Unit,
    isBannerTapeVisible: Boolean,
    isTextBannerVisible: Boolean,
    isTagTapeVisible: Boolean,
    bannerTapeContent: kotlinx.collections.immutable.ImmutableList<CategoryBanner>,
    onBannerClick: (CategoryBanner) -> Unit,
    onAdvertisingClick: (CategoryBanner) -> Unit,
    onBannerTick: (Int, CategoryBanner, Float) -> Unit,
    singleBannerDescription: String,
    bannerIndex: Int,
    bannerText: String,
    isBannerBorderVisible: Boolean,
    onDescriptionLinkClick: (String) -> Unit,
    onTextBannerLinkClick: (String) -> Unit,
    onSuggestionTagClick: (TagEntity, Int) -> Unit,
    isTextBannerSkeletoned: Boolean,
    ): List<CollapsingToolbarSegment>{

    // The list follows the order of the add calls, so moving one of these blocks reorders the
    // toolbar sections.
    return buildList {
            if (isBannerTapeVisible) {
                add(
                    CollapsingToolbarSegment.Collapsible {
                        // The outer column sets the primaryLvl1 background for both the shimmer
                        // placeholder and the loaded tape, so the colour does not change when one
                        // replaces the other.
                        Column(Modifier.fillMaxWidth().background(AppColorsKey.current.primaryLvl1)) {
                            // Placeholder shown in place of the banner tape
                            if(isBannerBorderVisible) Spacer(
                                Modifier.padding(horizontal = AppPaddings.horizontal, vertical = AppPaddings.vertical)
                                    .height(AppDimens.bannerSkeletonHeight)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(AppDimens.bannerCornerRadius))
                                    .shimmerEffect(),
                            )
                            // This check uses the same flag as the spacer above, so only one of
                            // the shimmer placeholder and the real tape is composed at a time.
                            if (!isBannerBorderVisible) {
                                Column(Modifier.fillMaxWidth()) {
                                    // bannerIndex is passed on as bannerTapeIndex, and
                                    // onBannerTick gets the tick, the banner and a visibility
                                    // fraction, which matches the shape BannerTickFunction takes.
                                    BannerTape(
                                        bannerTapeContent = bannerTapeContent,
                                        onBannerClick = onBannerClick,
                                        onAdvertisingClick = onAdvertisingClick,
                                        onBannerTick = onBannerTick,
                                        bannerTapeIndex = bannerIndex,
                                    )
                                    // With an empty description only the tape is shown, and its
                                    // bottom padding is dropped too.
                                    if (singleBannerDescription.isNotEmpty()) {
                                        TextBanner(
                                            modifier = Modifier.fillMaxWidth()
                                                .padding(horizontal = AppPaddings.horizontal)
                                                .padding(bottom = AppPaddings.horizontal),
                                            text = singleBannerDescription,
                                            onLinkClick = onDescriptionLinkClick,
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
            if (isTextBannerVisible) {
                add(
                    CollapsingToolbarSegment.Collapsible {
                        // Background fades between the skeleton and the loaded banner colors
                        val backgroundColor by animateColorAsState(
                            if (isTextBannerSkeletoned) AppColorsKey.current.primaryLvl1
                            else AppColorsKey.current.primaryLightOrange,
                            tween(durationMillis = 1000),
                        )
                        // Because the colour is animated with a 1000 ms tween, flipping
                        // isTextBannerSkeletoned from true to false fades this column from
                        // primaryLvl1 to primaryLightOrange over one second instead of changing it
                        // at once.
                        Column(Modifier.fillMaxWidth().background(backgroundColor)) {

                            // This check and the one below test the same flag in opposite ways, so
                            // exactly one of skeleton or banner is shown.
                            if (isTextBannerSkeletoned) {
                                TextBannerSkeleton(
                                    Modifier.padding(vertical = AppPaddings.horizontal),
                                )
                            }
                            if (!isTextBannerSkeletoned) {
                                Column(Modifier) {
                                    // Horizontal and top padding both use AppPaddings.horizontal,
                                    // while the bottom uses AppPaddings.bottom. The link handler
                                    // is remembered and keyed on onTextBannerLinkClick, so the
                                    // same wrapper is reused across recompositions until the
                                    // callback itself changes.
                                    TextBanner(
                                        modifier = Modifier
                                            .background(AppColorsKey.current.primaryLvl1)
                                            .fillMaxWidth()
                                            .padding(horizontal = AppPaddings.horizontal)
                                            .padding(top = AppPaddings.horizontal)
                                            .padding(bottom = AppPaddings.bottom),
                                        text = bannerText,
                                        onLinkClick = remember(onTextBannerLinkClick) {
                                            { link: String -> onTextBannerLinkClick(link) }
                                        },
                                    )
                                }
                            }
                        }
                    },
                )
            }
            // Unlike the two segments above, this one is Pinned, so the sorting and tag row is a
            // Pinned segment while the other two are Collapsible.
            if (isTagTapeVisible) {
                add(
                    CollapsingToolbarSegment.Pinned {
                        Column(Modifier.fillMaxWidth().background(AppColorsKey.current.primaryLvl1)) {
                            // The list state and coroutine scope are remembered inside the
                            // segment, so the row's scroll position survives recomposition. The
                            // scope is needed because the click handler below is not a coroutine
                            // but must start the animated scroll.
                            val lazyItemState = rememberLazyListState()
                            val coroutineScope = rememberCoroutineScope()

                            Row {
                                // The sorting button carries the same "SimpleTag" test tag as each
                                // tag button. It is disabled whenever isSortingEnabled is false.
                                IconButton(
                                    modifier = Modifier.withTestTag("SimpleTag")
                                        .padding(start = AppPaddings.horizontal, end = AppPaddings.small),
                                    enabled = isSortingEnabled,
                                    onClick = onSortingClick,
                                ) {
                                    // contentDescription is null, so the icon gives no label of
                                    // its own to accessibility services.
                                    Icon(painter = painterResource(R.drawable.ic_sorting), contentDescription = null)
                                }
                                // fillMaxWidth inside the Row lets the tag list take the width
                                // left after the icon button, and the end content padding keeps
                                // the last tag off the edge.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    state = lazyItemState,
                                    contentPadding = PaddingValues(end = AppPaddings.horizontal),
                                    horizontalArrangement = Arrangement.spacedBy(AppPaddings.small),
                                ) {
                                    // A tag with a null name shows as blank text, and selected
                                    // tags use the Primary style. On tap the callback runs first,
                                    // then the row scrolls; for example tapping the tag at index 3
                                    // animates item 3 toward the start of the row, as far as the
                                    // list can scroll.
                                    itemsIndexed(tagItems) { index, tagItem ->
                                        SimpleButton(
                                            modifier = Modifier.withTestTag("SimpleTag"),
                                            text = tagItem.name ?: "",
                                            type = if (tagItem.isSelected) ButtonType.Primary else ButtonType.Secondary,
                                            onClick = {
                                                onSuggestionTagClick(tagItem, index)
                                                coroutineScope.launch { lazyItemState.animateScrollToItem(index) }
                                            },
                                        )
                                    }
                                }
                            }
                            // This spacer adds AppPaddings.vertical of space below the tag row
                            // inside the same background column.
                            VerticalSpacer(height = AppPaddings.vertical)
                        }
                    },
                )
            }
        }
}
