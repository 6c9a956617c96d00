/*
 * Creates the product list scope lazily: when the view model has no scope id yet, it initializes
 * one with no tags, no sort options and no filter reset.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.model.CatalogSortOptions

class ScopeIdCheckAction(@JvmField val fragment: AlreadyBoughtFragmentDS) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.scopeId.isBlank()) {
            val sortOptions = null
            // An empty or whitespace-only scope id triggers initialization; any other id leaves
            // the scope untouched.
            fragment.initProductListScope(
                emptySet<String>(),
                sortOptions as? CatalogSortOptions,
                false,
            )
        }
    }
}
