/*
 * Quantity-change callback taking position, preview, direction, old quantity and variant, ignoring
 * all of them, for places where quantity edits need no handling.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

internal data object ProductQuantityChangeNoOp : (Int, SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(position: Int, preview: SearchProductPreview, isIncrement: Boolean, oldQuantity: Double, variant: ChangeQuantityVariant) {
    }
}
