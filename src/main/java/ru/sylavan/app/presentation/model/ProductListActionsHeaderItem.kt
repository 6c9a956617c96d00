/*
 * Mutable list-header state: two title resource ids and a filter count that starts at zero.
 */
package ru.sylavan.app.presentation.model

data class ProductListActionsHeaderItem(
    var startTitleResId: Int,
    var endTitleResId: Int,
    var filtersCount: Int = 0
)
