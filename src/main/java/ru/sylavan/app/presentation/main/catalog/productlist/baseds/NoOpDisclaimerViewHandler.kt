/*
 * Singleton DisclaimerUiModel handler with an empty body that drops its argument.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.model.DisclaimerUiModel

object NoOpDisclaimerViewHandler : (DisclaimerUiModel) -> Unit {
    override fun invoke(p1: DisclaimerUiModel) {
    }
}
