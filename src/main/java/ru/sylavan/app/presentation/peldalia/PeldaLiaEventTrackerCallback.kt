/*
 * Forwards each event name to the view model's tracker, always tagged with the CHOICE_PURCHASE
 * screen, so callers supply only the event string.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.analytics.EcomScreen

class PeldaLiaEventTrackerCallback(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(event: String) {
        fragment.viewModel.trackPeldaLiaEvent(event, EcomScreen.CHOICE_PURCHASE)
    }
}
