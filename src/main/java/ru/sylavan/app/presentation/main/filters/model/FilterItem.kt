package ru.sylavan.app.presentation.main.filters.model

/**
 * Common type for filter items of the filters list, such as [FilterRangeItem].
 */
interface FilterItem : FilterMainFragmentItem {

    /**
     * Whether a divider is drawn after this item in the list.
     */
    val isDividerVisible: Boolean
}
