/*
 * Builds the collapsing toolbar segments for the product list from the current query, banners,
 * tags and sorting state. Each call reads live values: the selected index from the int state, plus
 * the view model's tags data and sorting flag. It wires banner, advertising, link, tag and sorting
 * actions back to the fragment and the navigation callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.productListScrollableToolbarSegments

class ProductListToolbarContent(
    @JvmField val fragment: AlreadyBoughtFragmentDS,
    @JvmField val query: String,
    @JvmField val banners: ImmutableList<CategoryBanner>,
    @JvmField val isFiltered: Boolean,
    @JvmField val listState: MutableIntState,
    @JvmField val onNavigation: (CommonNavigation) -> Unit,
) : (Int, Boolean) -> List<CollapsingToolbarSegment> {
    /**
     * Both parameters are ignored. Banners show when the list is non-empty, and the query counts
     * only if it has non-whitespace characters. New action objects are created on every call.
     */
    override fun invoke(index: Int, flag: Boolean): List<CollapsingToolbarSegment> =
        productListScrollableToolbarSegments(
            !banners.isEmpty(),
            !query.isBlank(),
            banners,
            BannerClickAction(fragment, onNavigation),
            AdvertisingMarkingAction(fragment),
            fragment.viewModel.watchDog::onBannerTick,
            listState.intValue,
            query,
            LinkOpenAction(onNavigation),
            fragment.viewModel.tagsData,
            TagClickAction(fragment),
            SortingAction(fragment),
            fragment.viewModel.isSortingEnabled,
            isFiltered,
        )
}
