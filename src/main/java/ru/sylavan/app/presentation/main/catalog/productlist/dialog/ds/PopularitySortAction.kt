/*
 * When invoked, passes CatalogSortOptions.BY_POPULARITY to the selection callback supplied at
 * construction.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds

import ru.sylavan.app.presentation.model.CatalogSortOptions

class PopularitySortAction(
    private val onSelect: (CatalogSortOptions) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(CatalogSortOptions.BY_POPULARITY)
    }
}
