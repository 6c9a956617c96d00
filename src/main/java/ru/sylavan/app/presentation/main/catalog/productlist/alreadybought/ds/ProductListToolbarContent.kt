package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import kotlinx.collections.immutable.ImmutableList as c_2
import h2.z0
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.productListScrollableToolbarSegments

/**
 * Supplies the toolbar segments for the already-bought product list; both invoke arguments are
 * ignored, so the result depends only on the captured fields.
 */
class ProductListToolbarContent(
    @JvmField val fragment: AlreadyBoughtFragmentDS,
    @JvmField val query: String,
    @JvmField val banners: c_2<CategoryBanner>,
    @JvmField val isFiltered: Boolean,
    @JvmField val listState: z0,
    @JvmField val onNavigation: (CommonNavigation) -> Unit,
) : (Int, Boolean) -> Any? {
    override fun invoke(index: Int, flag: Boolean): Any? =
        productListScrollableToolbarSegments(
            !banners.isEmpty(),
            !query.isBlank(),
            banners,
            BannerClickAction(fragment, onNavigation),
            AdvertisingMarkingAction(fragment),
            fragment.viewModel.watchDog::onBannerTick,
            AlreadyBoughtFragmentDS.fragmentListContentLambda1(listState),
            query,
            LinkOpenAction(onNavigation),
            fragment.viewModel.tagsData,
            TagClickAction(fragment),
            SortingAction(fragment),
            fragment.viewModel.isSortingEnabled,
            isFiltered,
        )
}
