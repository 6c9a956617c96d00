/*
 * Quantity change listener that ignores all four arguments: the product preview, the increment
 * flag, the old quantity and the variant. Invoking it has no effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

object NoOpQuantityChangeListener2 : (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        preview: SearchProductPreview,
        isIncrement: Boolean,
        oldQuantity: Double,
        variant: ChangeQuantityVariant
    ) = Unit
}
