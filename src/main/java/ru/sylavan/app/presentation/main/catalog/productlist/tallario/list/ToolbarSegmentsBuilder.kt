package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import state.IntStateHolder
import state.MutableState2

// Builds the toolbar segments of the combo offer list
class ToolbarSegmentsBuilder(
    private val fragment: TallaRioListFragmentDS,
    private val scopeId: String,
    private val forceVisible: Boolean,
    private val banners: ItemList<CategoryBanner>,
    private val isBannerVisible: Boolean,
    private val listState: IntStateHolder,
    private val navigationCallback: Function1<CommonNavigation, Unit>,
    private val counter: MutableState2<Int>
) : Function2<Int, Boolean, Any?> {
    /**
     * The Int argument is unused; only the Boolean reaches the builder, as showShoppingListEn.
     */
    override fun invoke(p1: Int, p2: Boolean): Any? {
        return run {
            // A new tick handler is created on each call, bound to the view model's current
            // watchDog.
            val advertisingHandler = BannerTickHandler(fragment.viewModel.watchDog)
            // forceVisible overrides every content check: banners, search and combo tags show even
            // when empty or blank, so an empty banner list with forceVisible true still reserves
            // the banner segment. The rolling ads and search bar depend on forceVisible alone, and
            // a null section gives an empty picker text.
            comboScrollableToolbarSegments(
                showShoppingListEn = p2,
                isBannersVisible = banners.isNotEmpty() || forceVisible,
                isSearchVisible = scopeId.isNotBlank() || forceVisible,
                isComboTagsVisible = fragment.viewModel.tallaRioTags.isNotEmpty() || forceVisible,
                bannersUrls = banners,
                onBannerClick = BannerClickHandler(fragment, navigationCallback),
                onBannerTrackingClick = AdvertisingClickHandler(fragment),
                bannerTickHandler = advertisingHandler,
                pickerText = fragment.viewModel.comboSectionToDraw?.singleBannerDescription ?: "",
                listState = listState.value,
                searchInitQuery = scopeId,
                onSearch = LinkClickHandler(navigationCallback),
                tags = fragment.viewModel.tallaRioTags,
                roleTab = fragment.viewModel.selectedTabRole,
                onBuy = BuyTabSelectHandler(fragment, counter),
                onGet = GetTabSelectHandler(fragment, counter),
                onTagClicked = ComboTagClickHandler(fragment),
                subtitle = fragment.viewModel.choseAndAddBttnsSubtitle,
                isTagsVisible = isBannerVisible,
                isGetAndBuyTagsVisible = isBannerVisible,
                isRollingAdsVisible = forceVisible,
                isSubtitleVisible = fragment.viewModel.tabsData.isNotEmpty(),
                isSearchBarVisible = forceVisible,
                onLinkOrUrlClick = LinkOpenHandler(navigationCallback),
                onScrollToTop = ScrollToTopAction(fragment)
            )
        }
    }
}
