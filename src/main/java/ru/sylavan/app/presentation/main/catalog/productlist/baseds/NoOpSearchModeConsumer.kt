/*
 * Search-mode consumer that ignores every SearchMode passed to it and does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.search.ds.SearchMode

object NoOpSearchModeConsumer : (SearchMode) -> Unit {
    override fun invoke(p1: SearchMode) {
        // no-op
    }
}
