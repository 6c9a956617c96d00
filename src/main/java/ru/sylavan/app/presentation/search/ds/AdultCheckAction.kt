/*
 * Calling this hands the preview's isAdultHolder and the stored action to invokeBlockWithCheck on
 * the supplied check function, so whether the action runs is decided by that call.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Runs the action through the age restriction check of the product.
 */
class AdultCheckAction(
    private val check: (isAdult: IsAdultSpecified, actionIfAllowed: () -> Unit) -> Boolean,
    private val preview: SearchProductPreview,
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns Unit, so whatever invokeBlockWithCheck returns is dropped here.
        check.invokeBlockWithCheck(preview.isAdultHolder) { action() }
    }
}
