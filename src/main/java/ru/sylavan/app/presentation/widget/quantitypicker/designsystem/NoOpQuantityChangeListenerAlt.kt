package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Stateless quantity-change callback for search product previews that does nothing with the
 * preview, direction, old quantity or variant.
 */
object NoOpQuantityChangeListenerAlt: (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        preview: SearchProductPreview,
        isIncrement: Boolean,
        oldQuantity: Double,
        variant: ChangeQuantityVariant
    ) = Unit
}
