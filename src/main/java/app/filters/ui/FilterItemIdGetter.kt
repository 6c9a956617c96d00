/*
 * Reusable id selector for filter items; ID_GETTER is one shared instance that returns item.id.
 */
package app.filters.ui

import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem

class FilterItemIdGetter : (FilterMainFragmentItem) -> Any? {
    override fun invoke(item: FilterMainFragmentItem) = item.id

    companion object {
        val ID_GETTER = FilterItemIdGetter()
    }
}
