package ru.sylavan.app.presentation.main.filters.model

/**
 * Check state of a filter row: a node is partially selected when only some of its leaves are.
 */
enum class SelectionState {
    EMPTY,
    PARTIALLY_SELECTED,
    FULLY_SELECTED
}
