/*
 * Exposes the fragment's manual screen-open tracking as a no-argument callback.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda

class TrackScreenOpenAction(private val fragment: PeldaLiaFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
