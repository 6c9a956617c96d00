package ru.sylavan.app.presentation.main.filters.model

/**
 * Divider between two filter blocks in the filters list.
 */
class DividerItem(override val id: String = "DividerItem") : FilterMainFragmentItem
