/*
 * Runnable that locks scrolling on the given ScrollableController whenever it is run.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ScrollableControllerRunnable(private val controller: ScrollableController) : Runnable {
    override fun run() {
        controller.lockScroll()
    }
}
