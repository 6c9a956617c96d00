/*
 * Lets code that accepts a no-argument function trigger screen-open tracking on the held fragment.
 */
package ru.sylavan.app.presentation.peldalia

/**
 * Вызывает [PeldaLiaFragment.manuallyTrackScreenOpen].
 */
class ScreenOpenTrackingAction(
    private val fragment: PeldaLiaFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
