package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import h2.z0
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

/**
 * Builds the scrollable oblevex toolbar for the given scroll offset and scrolling state, each
 * time it is invoked.
 */
class ToolbarContentFactory(
    private val items: ArrayList<*>,
    private val banners: kotlinx.collections.immutable.ImmutableList<CategoryBanner>,
    private val scopeId: String,
    private val fragment: OblevexFragmentDS,
    private val state: z0,
    private val navigate: (CommonNavigation) -> Unit
) : (Int, Boolean) -> Any {
    override fun invoke(offset: Int, scrolling: Boolean): Any {

        // The toolbar, FAQ and post design are always off here. The popup menu is given an empty
        // string.
        return scrollableOblevexToolbar(
            animationRance = offset,
            scrolling = scrolling,
            listOfFilterFlags = items,
            showToolbar = false,
            showSorting = fragment.viewModel.isSortingEnabled,
            onSortClick = SortingDialogOpener(fragment),
            bannersIsNotEmpty = !banners.isEmpty(),
            showBanner = yj.x_2.j(scopeId).not(),
            isFiltersNotEmpty = items.isNotEmpty(),
            banners = banners,
            onBannerClick = BannerClickHandler(fragment, navigate),
            popupMenuItems = "",
            onAdvertisingClicked = AdvertisingMarkingClickHandler(fragment),
            onBannerTick = fragment.viewModel.watchDog::onBannerTick,
            scopeId = scopeId,
            openFAQ = false,
            content = OblevexFragmentDS.fragmentListContent(state = state),
            linkClick = BannerLinkNavigator(navigate),
            onTextBannerLinkClick = TextBannerLinkClickHandler(fragment, navigate),
            onTagClick = TagClickHandler(fragment),
            isPostDesign = false
        )
    }
}
