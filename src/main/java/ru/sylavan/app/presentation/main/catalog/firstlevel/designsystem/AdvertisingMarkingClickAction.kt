/*
 * Turns a marking callback plus a category row item into a no-argument action that forwards the
 * item's marking.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem

private class AdvertisingMarkingClickAction(
    private val onAdvertisingMarkingClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    private val item: CategoryRowItem,
) : () -> Unit {
    override fun invoke() {
        // The item's marking must be non-null here; otherwise !! throws NullPointerException.
        onAdvertisingMarkingClick(item.advertisingMarking!!)
    }
}
