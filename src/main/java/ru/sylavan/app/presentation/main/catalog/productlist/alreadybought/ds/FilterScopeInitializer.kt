/*
 * A Koin scope definition that registers a scoped ProductListBridge in the given scope. The view
 * model builds the bridge from the captured tag ids, sort options and reset flag.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import org.koin.dsl.ScopeDSL
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

class FilterScopeInitializer(
    @JvmField val fragment: AlreadyBoughtFragmentDS,
    @JvmField val tagIds: Set<String>,
    @JvmField val sortOptions: CatalogSortOptions?,
    @JvmField val resetFilters: Boolean,
) : (ScopeDSL) -> Unit {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<ProductListBridge> {
            // The factory is lazy, so the view model is read when the bridge is first resolved in
            // the scope, not when this initializer runs.
            fragment.viewModel.getNewFilterBridge(tagIds, sortOptions, resetFilters)
        }
    }
}
