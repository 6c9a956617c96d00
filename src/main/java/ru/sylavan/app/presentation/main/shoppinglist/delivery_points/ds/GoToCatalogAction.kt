/*
 * Catalog button action: reports "delivery_cost_go_to_catalog" if tracking is set, then dismisses
 * the sheet, tolerating already-saved state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.delivery_points.ds

internal class GoToCatalogAction(
    private val ds: DeliveryPointsBottomsSheetDS,
) : () -> Unit {
    override fun invoke() {
        ds.trackEvent?.invoke("delivery_cost_go_to_catalog")
        ds.dismissAllowingStateLoss()
    }
}
