/*
 * Builds the collapsing toolbar segments on demand. Each invoke snapshots the fragment's view
 * model state and scroll position, creates fresh click handlers bound to the fragment and
 * navigator, and passes everything to productListScrollableToolbarSegments.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.productListScrollableToolbarSegments
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

/**
 * Builds the product list's scrollable toolbar segments (banners, search header,
 * tags and sorting) from the fragment's current state.
 */
class ProductListToolbarSegments(
    private val fragment: ProductListFragmentDS,
    private val searchQuery: String,
    private val banners: kotlinx.collections.immutable.ImmutableList<CategoryBanner>,
    private val showFilters: Boolean,
    private val scrollState: MutableIntState,
    private val onNavigate: (CommonNavigation) -> Unit,
) : (Int, Boolean) -> List<CollapsingToolbarSegment> {
    override fun invoke(index: Int, flag: Boolean): List<CollapsingToolbarSegment> {
        // This is a bound reference, so banner ticks call onBannerTick on this watchDog instance.
        val onEachTick = fragment.viewModel.watchDog::onBannerTick
        // Read once per invoke, so the segments reflect the scroll offset at build time.
        val scrollPosition = scrollState.intValue
        val tags: kotlinx.collections.immutable.ImmutableList<SearchTagEntity> = fragment.viewModel.tagsData
        // Blank counts as empty: a query of only spaces gives false.
        val isSearchQueryNotEmpty = !searchQuery.isBlank()
        val isBannersNotEmpty = !banners.isEmpty()
        val sortingVisible = fragment.viewModel.isSortingEnabled
        // New handler instances are created on each invoke, and none are cached between calls.
        val onBannerClick = BannerClickHandler(fragment, onNavigate)
        val onCarouselClick = AdvertisingClickHandler(fragment)
        val onSearchHeaderNavigate = LinkOpenHandler(onNavigate)
        val onTagClick = TagClickHandler(fragment)
        val onOpenSortings = OpenSortingDialog(fragment = fragment)
        // The arguments are positional, and several are Booleans or lambdas, so their order must
        // match the builder's parameter list exactly.
        return productListScrollableToolbarSegments(
            isBannersNotEmpty,
            isSearchQueryNotEmpty,
            banners,
            onBannerClick,
            onCarouselClick,
            onEachTick,
            scrollPosition,
            searchQuery,
            onSearchHeaderNavigate,
            tags,
            onTagClick,
            onOpenSortings,
            sortingVisible,
            showFilters,
        )
    }
}
