/*
 * Runnable that calls lockScroll on its ScrollableController each time it runs.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ScrollableControllerResetRunnable(private val controller: ScrollableController) : Runnable {
    override fun run() {
        controller.lockScroll()
    }
}
