/*
 * Binds a PageVO to a click handler so invoking the action reports that page.
 */
package app.staticpages

import ru.sylavan.app.presentation.staticpages.model.PageVO

/**
 * Action for page click
 */
class PageClickAction(
    private val onPageClick: (PageVO) -> Unit,
    private val page: PageVO
) : () -> Unit {
    override fun invoke() {
        onPageClick(page)
    }
}
