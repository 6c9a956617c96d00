/*
 * Page-click handler object that ignores whatever page it is given.
 */
package app.staticpages

import ru.sylavan.app.presentation.staticpages.model.PageVO

data object EmptyPageAction : (PageVO) -> Unit {
    override fun invoke(page: PageVO) {
    }
}
