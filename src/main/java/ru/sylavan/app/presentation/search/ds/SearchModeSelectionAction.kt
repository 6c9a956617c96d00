/*
 * Zero-argument click action that passes its fixed search mode to the callback.
 */
package ru.sylavan.app.presentation.search.ds

internal class SearchModeSelectionAction(
    private val callback: (SearchMode) -> Unit,
    private val mode: SearchMode
) : () -> Unit {
    override fun invoke() {
        callback(mode)
    }
}
