package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

/**
 * Sets up the product list only while the current scope id is blank, so an existing scope is
 * never replaced.
 */
class ScopeRefreshAction(private val fragment: OblevexFragmentDS) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.scopeId.isBlank()) {
            fragment.setupProductList(emptySet(), null, false)
        }
    }
}
