/*
 * Scrolls the fragment's list to the top and does nothing else.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// Adapter for Function0
class ScrollToTopAction(private val fragment: TallaRioListFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.scrollToTop()
    }
}
