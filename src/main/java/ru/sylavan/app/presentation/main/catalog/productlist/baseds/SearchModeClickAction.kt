/*
 * Zero-argument click action that passes the mode fixed at construction to onModeSelected each
 * time it runs.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.search.ds.SearchMode

class SearchModeClickAction(
    private val onModeSelected: (SearchMode) -> Unit,
    private val mode: SearchMode
) : () -> Unit {
    override fun invoke() {
        onModeSelected.invoke(mode)
    }
}
