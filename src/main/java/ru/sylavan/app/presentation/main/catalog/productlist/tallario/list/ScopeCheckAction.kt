/*
 * Sets up the product list scope with an empty list, null and false, but only while the view model
 * has no scope id.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// Adapter for Function0
class ScopeCheckAction(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        // An empty or whitespace-only id counts as missing, and an existing scope is left as it
        // is.
        if (fragment.viewModel.scopeId.isBlank()) {
            fragment.setupProductListScope(
                emptyList(),
                null,
                false
            )
        }
    }
}
