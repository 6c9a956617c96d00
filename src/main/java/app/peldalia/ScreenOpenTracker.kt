/*
 * Action that tracks the screen opening manually and then resets changeWarningShown to false.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class ScreenOpenTracker(private val fragment: PeldaLiaFragment) : () -> Unit {

    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
        fragment.changeWarningShown = false
    }
}
