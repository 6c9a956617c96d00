/*
 * Accepts a product preview, an add-all flag, a quantity and a variant, and discards all four,
 * returning Unit with no side effects.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

private object DsChangeQuantityIgnoreAction :
    (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        preview: SearchProductPreview,
        addAll: Boolean,
        quantity: Double,
        variant: ChangeQuantityVariant,
    ) = Unit
}
