/*
 * Behaves like ScreenOpenAndResetSkipAction: it tracks a manual screen open, then sets
 * changeWarningShown back to false.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda

class ScreenOpenAndResetSkipCallback(private val fragment: PeldaLiaFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            manuallyTrackScreenOpen()
            changeWarningShown = false
        }
    }
}
