/*
 * Builds the collapsing toolbar segments of the combo list screen from the constructor values and
 * the fragment's view model state. On each call it reads the current tags, selected role, button
 * subtitle and combo section from the view model and the banner tape position from listState. It
 * passes these to comboScrollableToolbarSegments together with newly built handler objects for
 * banner, tag, role-button and link events. Both role buttons share counter, so a tap on either
 * one bumps the same state.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment

// Builds the toolbar segments of the combo offer list
class ToolbarSegmentsBuilder(
    private val fragment: TallaRioListFragmentDS,
    private val textBanner: String,
    private val forceVisible: Boolean,
    private val banners: ImmutableList<CategoryBanner>,
    private val isComboButtonsVisible: Boolean,
    private val listState: MutableIntState,
    private val navigationCallback: Function1<CommonNavigation, Unit>,
    private val counter: MutableState<Int>
) : Function2<Int, Boolean, List<CollapsingToolbarSegment>> {
    /**
     * The Int argument is unused; only the Boolean reaches the builder, as isScrollableCollapsed.
     */
    override fun invoke(toolbarOffsetHeight: Int, isScrollableCollapsed: Boolean): List<CollapsingToolbarSegment> {
        // run only scopes the block, and the segment list it produces is returned unchanged.
        return run {
            // A new BannerTickHandler is made on every call, but each one feeds the same
            // view-model watchDog, so ticks from every rebuild reach one object. For example, with
            // textBanner set to three spaces and forceVisible false, isNotBlank is false and the
            // text banner is hidden. With forceVisible true, the same banner shows as a skeleton.
            val advertisingHandler = BannerTickHandler(fragment.viewModel.watchDog)
            // forceVisible (the first load) overrides every content check: banners, text banner,
            // tags and combo buttons show as skeletons even when empty, and a null section gives an
            // empty description.
            comboScrollableToolbarSegments(
                isScrollableCollapsed = isScrollableCollapsed,
                isBannerTapeVisible = banners.isNotEmpty() || forceVisible,
                isTextBannerVisible = textBanner.isNotBlank() || forceVisible,
                isTagTapeVisible = fragment.viewModel.tallaRioTags.isNotEmpty() || forceVisible,
                bannerTapeContent = banners,
                onBannerClick = BannerClickHandler(fragment, navigationCallback),
                onAdvertisingClick = AdvertisingClickHandler(fragment),
                onBannerTick = advertisingHandler,
                singleBannerDescription = fragment.viewModel.comboSectionToDraw?.singleBannerDescription ?: "",
                bannerTapeIndex = listState.intValue,
                bannerText = textBanner,
                onTextBannerLinkClick = LinkClickHandler(navigationCallback),
                tagItems = fragment.viewModel.tallaRioTags,
                comboRole = fragment.viewModel.selectedTabRole,
                onBttnChoseClick = BuyTabSelectHandler(fragment, counter),
                onBttnAddClick = GetTabSelectHandler(fragment, counter),
                onSuggestionTagClick = ComboTagClickHandler(fragment),
                choseAndAddBttnsSubtitle = fragment.viewModel.choseAndAddBttnsSubtitle,
                isBannerTapeSkeletoned = forceVisible,
                isTagTapeSkeletoned = forceVisible,
                isTextBannerSkeletoned = forceVisible,
                isComboBttnsVisible = isComboButtonsVisible || forceVisible,
                isComboButtonsSkeletoned = forceVisible,
                onDescriptionLinkClick = LinkOpenHandler(navigationCallback),
                scrollToTop = ScrollToTopAction(fragment)
            )
        }
    }
}
