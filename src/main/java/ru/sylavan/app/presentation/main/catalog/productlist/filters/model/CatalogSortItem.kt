/*
 * Wraps the selected catalog sort option as one list item.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.presentation.model.CatalogSortOptions

class CatalogSortItem(
    val selected: CatalogSortOptions
)
