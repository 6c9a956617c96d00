/*
 * Stands in wherever a FilterRangeItem callback is required, doing nothing when invoked.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem

object NoOpFilterRangeItemCallback : (FilterRangeItem) -> Unit {
    override fun invoke(item: FilterRangeItem) = Unit
}
