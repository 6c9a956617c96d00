/*
 * Singleton marking callback that ignores its argument, for when a marking click must be accepted
 * but do nothing.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

private object NoOpAdvertisingMarkingHandler : (BannerAdvertisingMarkingBusinessEntity) -> Unit {
    override fun invoke(advMarking: BannerAdvertisingMarkingBusinessEntity) { }
}
