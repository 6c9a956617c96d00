/*
 * Ignores the DisclaimerUiModel it receives; invoking it has no effect.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.model.DisclaimerUiModel

object NoOpDisclaimerDismissHandler : (DisclaimerUiModel) -> Unit {
    override fun invoke(p1: DisclaimerUiModel) {
    }
}
