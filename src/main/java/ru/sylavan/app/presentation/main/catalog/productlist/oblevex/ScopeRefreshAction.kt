package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

/**
 * Reloads the product list only when yj.x_2.j returns true for the current scope id.
 */
class ScopeRefreshAction(private val fragment: OblevexFragmentDS) : () -> Unit {
    override fun invoke() {
        if (yj.x_2.j(fragment.viewModel.scopeId)) {
            fragment.setupProductList(sg.g0_2.a, null, false)
        }
    }
}
