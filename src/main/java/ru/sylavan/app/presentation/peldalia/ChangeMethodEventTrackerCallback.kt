/*
 * Adapts a one-argument callback to the fragment's change-method event tracking, passing each
 * event string through unchanged.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda

class ChangeMethodEventTrackerCallback(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(event: String) {
        fragment.trackChangeMethodBSEvent(event)
    }
}
