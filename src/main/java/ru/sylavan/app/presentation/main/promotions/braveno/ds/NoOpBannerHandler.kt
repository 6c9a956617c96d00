/*
 * Supplies a banner click handler that ignores every banner it receives.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

import ru.sylavan.app.domain.model.IndividualBanner

object NoOpBannerHandler : (IndividualBanner) -> Unit {
    override fun invoke(it: IndividualBanner) = Unit
}
