/*
 * Builds the ordered list of collapsing-toolbar segments for a combo product list: an optional
 * collapsible banner tape, an optional pinned tag row, an optional collapsible text banner, and a
 * pinned block of combo buttons that is always present. Each segment is a composable lambda that
 * captures the parameter values passed to this call. A change in state therefore only reaches the
 * toolbar when the function is called again with new arguments. Inside each segment, the skeleton
 * flags swap real content for shimmer or skeleton placeholders. The collapsed flag chooses between
 * two button variants and drives the background colour animation of the button block.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.counter.ButtonType
import app.counter.SimpleButton
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.response.ComboTagResponse
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerTape
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ComboButtonsSkeleton
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.TextBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.TextBannerSkeleton
import effects.shimmerEffect
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withIndexedTag

/**
 * Segments are appended in a fixed order (banner tape, tags, text banner, buttons), so the caller
 * receives them top to bottom; every flag only decides whether an optional segment is included,
 * never where it goes.
 */
fun comboScrollableToolbarSegments(
    isScrollableCollapsed: Boolean,
    isBannerTapeVisible: Boolean,
    isTextBannerVisible: Boolean,
    isTagTapeVisible: Boolean,
    bannerTapeContent: ImmutableList<CategoryBanner>,
    onBannerClick: (CategoryBanner) -> Unit,
    onAdvertisingClick: (CategoryBanner) -> Unit,
    onBannerTick: (index: Int, banner: CategoryBanner, currentProgressRate: Float) -> Unit,
    singleBannerDescription: String,
    bannerTapeIndex: Int,
    bannerText: String,
    onTextBannerLinkClick: (String) -> Unit,
    tagItems: ImmutableList<ComboTagResponse>,
    comboRole: FilterRoleTab?,
    onBttnChoseClick: () -> Unit,
    onBttnAddClick: () -> Unit,
    onSuggestionTagClick: (ComboTagResponse, Int) -> Unit,
    choseAndAddBttnsSubtitle: Pair<String, String>,
    isBannerTapeSkeletoned: Boolean,
    isTagTapeSkeletoned: Boolean,
    isTextBannerSkeletoned: Boolean,
    isComboBttnsVisible: Boolean,
    isComboButtonsSkeletoned: Boolean,
    onDescriptionLinkClick: (String) -> Unit,
    scrollToTop: () -> Unit,
): List<CollapsingToolbarSegment> {
    // True only when all three optional segments are hidden; the button block reads it to drop its
    // trailing spacer, and the combo buttons themselves are not part of this check.
    val isNoneVisible = !isBannerTapeVisible && !isTextBannerVisible && !isTagTapeVisible
    // Inverted once here because the button block asks "expanded?" in several places: the colour
    // choice and the two AnimatedVisibility conditions.
    val isNotCollapsed = !isScrollableCollapsed

    val list = ArrayList<CollapsingToolbarSegment>()
    // Added as a Collapsible segment, unlike the tag row and the button block, which are Pinned.
    if (isBannerTapeVisible) {
        list.add(
            CollapsingToolbarSegment.Collapsible(
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AppTheme.colors.primaryLvl1,
                            ),
                    ) {
                        // This check and the one below test opposite values of the same flag, so
                        // exactly one of the shimmer box or the real tape is drawn.
                        if (isBannerTapeSkeletoned) {
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = AppPaddings.medium, vertical = AppPaddings.small)
                                    .height(AppDimens.bannerSkeletonHeight)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(AppDimens.cornerRadius))
                                    .shimmerEffect(),
                            )
                        }
                        // The real tape and its description share a full-width column, so the
                        // description sits directly under the banners.
                        if (!isBannerTapeSkeletoned) {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                BannerTape(
                                    bannerTapeContent = bannerTapeContent,
                                    onBannerClick = onBannerClick,
                                    onAdvertisingClick = onAdvertisingClick,
                                    onBannerTick = onBannerTick,
                                    bannerTapeIndex = bannerTapeIndex,
                                )
                                // An empty description string hides the text banner entirely
                                // instead of drawing an empty padded block.
                                if (singleBannerDescription.isNotEmpty()) {
                                    TextBanner(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AppPaddings.medium)
                                            .padding(bottom = AppPaddings.medium),
                                        text = singleBannerDescription,
                                        onLinkClick = onDescriptionLinkClick,
                                    )
                                }
                            }
                        }
                    }
                },
            )
        )
    }
    // Pinned, so in the list order it follows the banner tape and precedes the text banner.
    if (isTagTapeVisible) {
        list.add(
            CollapsingToolbarSegment.Pinned(
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AppTheme.colors.primaryLvl1,
                            ),
                    ) {
                        VerticalSpacer(height = AppPaddings.small)

                        // The scroll state is remembered inside the segment's own composition, so
                        // the horizontal position survives recomposition of this segment but
                        // starts over if the segment leaves composition.
                        val listState: LazyListState = rememberLazyListState()

                        // The row content lambda is remembered, keyed on the skeleton flag, the
                        // items and both callbacks, so LazyRow gets the same lambda instance until
                        // one of those four inputs changes.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = AppPaddings.medium,
                                end = AppPaddings.medium,
                            ),
                            horizontalArrangement = Arrangement.spacedBy(AppPaddings.xs),
                            content = remember<LazyListScope.() -> Unit>(
                                isTagTapeSkeletoned,
                                tagItems,
                                onSuggestionTagClick,
                                scrollToTop,
                            ) {
                                {
                                    // While skeletoned, the row emits no items, leaving only the
                                    // top spacer and an empty row; unlike the other segments, it
                                    // draws no shimmer placeholder.
                                    if (!isTagTapeSkeletoned) {
                                        // A null tag name is shown as empty text, and a null
                                        // isSelected counts as unselected, so it gets the
                                        // Secondary style; only an explicit true gives Primary.
                                        itemsIndexed(tagItems) { index, model ->
                                            SimpleButton(
                                                modifier = Modifier.withIndexedTag("SimpleTag"),
                                                text = model.name ?: "",
                                                type = if (model.isSelected == true) ButtonType.Primary else ButtonType.Secondary,
                                                onClick = remember(onSuggestionTagClick, model, index, scrollToTop) {
                                                    {
                                                        // The tag callback runs before the scroll, so the
                                                        // caller learns the chosen tag and its index first,
                                                        // and then the list is returned to the top.
                                                        onSuggestionTagClick(model, index)
                                                        scrollToTop()
                                                    }
                                                },
                                            )
                                        }
                                    }
                                }
                            },
                        )
                    }
                },
            )
        )
    }
    // Collapsible like the banner tape; in the list it comes after the tag row when both are
    // visible.
    if (isTextBannerVisible) {
        list.add(
            CollapsingToolbarSegment.Collapsible(
                content = {
                    val color by animateColorAsState(
                        targetValue = when {
                            // The background fades over 1000 ms, from primaryLvl1 while the
                            // skeleton shows to primaryLightGrey once the text is loaded.
                            isTextBannerSkeletoned -> AppTheme.colors.primaryLvl1
                            else -> AppTheme.colors.primaryLightGrey
                        },
                        animationSpec = tween(durationMillis = 1000),
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = color,
                            ),
                    ) {
                        // Opposite-flag pair again: either the skeleton or the real banner is
                        // drawn, never both.
                        if (isTextBannerSkeletoned) {
                            TextBannerSkeleton(
                                modifier = Modifier.padding(vertical = AppPaddings.medium),
                            )
                        }
                        if (!isTextBannerSkeletoned) {
                            Column {
                                // The banner paints its own primaryLvl1 background over its padded
                                // area, so the animated grey of the outer column shows only in the
                                // large spacer beneath it.
                                TextBanner(
                                    modifier = Modifier
                                        .background(
                                            color = AppTheme.colors.primaryLvl1,
                                        )
                                        .fillMaxWidth()
                                        .padding(horizontal = AppPaddings.medium)
                                        .padding(top = AppPaddings.medium),
                                    text = bannerText,
                                    onLinkClick = { link: String ->
                                        onTextBannerLinkClick(link)
                                    },
                                )

                                VerticalSpacer(height = AppPaddings.large)
                            }
                        }
                    }
                },
            )
        )
    }
    // Added unconditionally, so the returned list is never empty and always ends with the button
    // block.
    list.add(
        CollapsingToolbarSegment.Pinned(
            content = {
                val color by animateColorAsState(
                    targetValue = when {
                        // Branch order matters: the skeleton wins over the collapse state. For
                        // example, skeletoned and expanded gives primaryLvl1; loaded and expanded
                        // gives primaryLightGrey; loaded and collapsed gives primaryLvl1.
                        isComboButtonsSkeletoned -> AppTheme.colors.primaryLvl1
                        isNotCollapsed -> AppTheme.colors.primaryLightGrey
                        else -> AppTheme.colors.primaryLvl1
                    },
                    animationSpec = tween(durationMillis = 1000),
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AppTheme.colors.primaryLvl1,
                        )
                ) {
                    // The small top gap is added only when no text banner sits above, since that
                    // banner already ends with its own large spacer.
                    if (!isTextBannerVisible) {
                        VerticalSpacer(height = AppPaddings.small)
                    }

                    // Only this inner column uses the animated colour; the outer column stays
                    // primaryLvl1, so the colour change is limited to the button area.
                    Column(
                        modifier = Modifier
                            .background(
                                color = color,
                            )
                    ) {
                        // Skeleton and real buttons are chosen by opposite checks on the same
                        // flag; with real buttons and isComboBttnsVisible false, the block holds
                        // at most the spacer.
                        if (isComboButtonsSkeletoned) {
                            ComboButtonsSkeleton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppPaddings.medium),
                            )
                        }

                        if (!isComboButtonsSkeletoned) {
                            if (isComboBttnsVisible) {
                                // The two AnimatedVisibility blocks use opposite conditions, so
                                // the expanded state shows the labelled variant and the collapsed
                                // state shows the compact one; while one exits and the other
                                // enters, both can be on screen at once.
                                AnimatedVisibility(visible = isNotCollapsed) {
                                    // isHidden receives the text banner's visibility flag as it
                                    // stands; the labels pair is passed only to this expanded
                                    // variant.
                                    with(ComboButtonsAnimated(
                                        isHidden = isTextBannerVisible,
                                        filterRoleTab = comboRole,
                                        onPrimaryClick = onBttnChoseClick,
                                        onSecondaryClick = onBttnAddClick,
                                        labels = choseAndAddBttnsSubtitle,
                                    )) { invoke() }
                                }

                                // The compact variant gets the same role and click callbacks but
                                // no labels.
                                AnimatedVisibility(visible = !isNotCollapsed) {
                                    with(ComboButtonsContent(
                                        filterRoleTab = comboRole,
                                        onPrimaryClick = onBttnChoseClick,
                                        onSecondaryClick = onBttnAddClick,
                                    )) { invoke() }
                                }
                            }
                        }

                        // The trailing gap is dropped only when no optional segment is visible.
                        if (!isNoneVisible) {
                            VerticalSpacer(height = AppPaddings.small)
                        }
                    }
                }
            },
        )
    )
    // The list holds between one and four segments, depending on the three visibility flags.
    return list
}
