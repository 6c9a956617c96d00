/*
 * Handles a brand tap on the search screen. It first records the brand through the fragment's view
 * model, then emits a navigation to the product list built from the brand and the current search
 * context.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.HintType
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.presentation.main.catalog.productlist.BrandSearchParameters

class BrandClickHandler(
    private val fragment: SearchFragmentDS,
    private val state: SearchState,
    private val onNavigate: (SearchNavigation) -> Unit,
) : (Brand) -> Unit {
    override fun invoke(brand: Brand) {
        fragment.viewModel.trackBrand(fragment.screenId, brand)
        // The typed text comes from state.query.text, while the current query and search mode are
        // read from the view model at tap time.
        onNavigate(
            SearchNavigation.ToProductList(
                BrandSearchParameters(
                    brand.name,
                    brand.filter,
                    fragment.viewModel.currentQuery,
                    state.query.text,
                    EcomAnalyticsInteractor.SearchHintData(
                        brand.name,
                        HintType.BRAND,
                    ),
                    fragment.viewModel.searchMode,
                ),
            ),
        )
    }
}
