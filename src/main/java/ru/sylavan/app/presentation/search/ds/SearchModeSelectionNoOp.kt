/*
 * Search-mode selection callback with an empty body; selections are dropped.
 */
package ru.sylavan.app.presentation.search.ds

internal data object SearchModeSelectionNoOp : (SearchMode) -> Unit {
    override fun invoke(mode: SearchMode) {
    }
}
