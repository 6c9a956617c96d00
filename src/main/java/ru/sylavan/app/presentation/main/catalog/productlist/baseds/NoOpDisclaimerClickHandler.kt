/*
 * Takes a DisclaimerUiModel and does nothing with it, for an ignored disclaimer callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.model.DisclaimerUiModel

object NoOpDisclaimerClickHandler : (DisclaimerUiModel) -> Unit {
    override fun invoke(p1: DisclaimerUiModel) {
        // Nothing to do here.
    }
}
