package ru.sylavan.app.presentation.main.catalog.productlist.ds

/**
 * Re-initialises the product list scope without filters or sorting when the
 * view model's scope id is blank.
 */
class ReloadIfScopeSet(
    private val fragment: ProductListFragmentDS,
) : () -> Unit {
    override fun invoke() {
        // The scope is only rebuilt when no scope id is set yet, which keeps an existing scope as
        // it is.
        if (fragment.viewModel.scopeId.isBlank()) {
            // The scope starts with no tags, no sort options and without restarting products by
            // default.
            fragment.initProductListScope(emptySet(), null, false)
        }
    }
}
