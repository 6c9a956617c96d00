/*
 * Packages the fragment's screen-open tracking as a function object, so it can be handed off and
 * run later.
 */
package ru.sylavan.app.presentation.peldalia

/**
 * Вызывает [PeldaLiaFragment.manuallyTrackScreenOpen].
 */
class ScreenOpenTrackingTask(
    private val fragment: PeldaLiaFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
