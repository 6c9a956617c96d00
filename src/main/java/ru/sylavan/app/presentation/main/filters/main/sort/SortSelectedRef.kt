/*
 * Wraps a view model's onSortSelected as a bound SortSelectedRef reference.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private fun SortSelectedRef(receiver: FiltersMainViewModelDS): SortSelectedRef {
    return receiver::onSortSelected
}
