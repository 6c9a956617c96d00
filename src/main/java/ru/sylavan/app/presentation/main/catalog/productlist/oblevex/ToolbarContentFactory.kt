/*
 * Produces the collapsing toolbar segments for the oblevex product list and wires each interactive
 * element to a handler bound to the fragment. The tag list, banner list and text banner are
 * captured once at construction. Sorting availability, the banner index and the view model's tick
 * callback are read on every invocation, so repeated calls reflect their latest values. Each call
 * also creates fresh handler instances.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment

/**
 * Builds the scrollable oblevex toolbar for the given scroll offset and collapsed state, each
 * time it is invoked.
 */
class ToolbarContentFactory(
    private val items: List<TagEntity>,
    private val banners: kotlinx.collections.immutable.ImmutableList<CategoryBanner>,
    private val textBanner: String,
    private val fragment: OblevexFragmentDS,
    private val bannerIndex: MutableIntState,
    private val navigate: (CommonNavigation) -> Unit
) : (Int, Boolean) -> List<CollapsingToolbarSegment> {
    /**
     * Visibility follows the captured inputs: an empty tag list hides the tag tape, an empty
     * banner list hides the banner tape, and a blank text hides the text banner. For example, a
     * textBanner of " " makes isTextBannerVisible false. Description links navigate without
     * tracking, while text-banner links are also tracked.
     */
    override fun invoke(offset: Int, scrolling: Boolean): List<CollapsingToolbarSegment> {
        // Skeletons and the banner border are always off here; the description under the tape is
        // left empty.
        return scrollableOblevexToolbar(
            yOffset = offset,
            isScrollableCollapsed = scrolling,
            tagItems = items,
            isTagTapeSkeletoned = false,
            isSortingEnabled = fragment.viewModel.isSortingEnabled,
            onSortingClick = SortingDialogOpener(fragment),
            isBannerTapeVisible = banners.isNotEmpty(),
            isTextBannerVisible = textBanner.isNotBlank(),
            isTagTapeVisible = items.isNotEmpty(),
            bannerTapeContent = banners,
            onBannerClick = BannerClickHandler(fragment, navigate),
            onAdvertisingClick = AdvertisingMarkingClickHandler(fragment),
            onBannerTick = fragment.viewModel.watchDog::onBannerTick,
            singleBannerDescription = "",
            bannerIndex = bannerIndex.intValue,
            bannerText = textBanner,
            isBannerBorderVisible = false,
            onDescriptionLinkClick = BannerLinkNavigator(navigate),
            onTextBannerLinkClick = TextBannerLinkClickHandler(fragment, navigate),
            onSuggestionTagClick = TagClickHandler(fragment),
            isTextBannerSkeletoned = false
        )
    }
}
