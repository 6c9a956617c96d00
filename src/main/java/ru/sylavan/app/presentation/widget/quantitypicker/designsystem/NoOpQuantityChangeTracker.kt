package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Accepts every quantity change event and records nothing, whatever the increment flag,
 * previous quantity or variant.
 */
private object NoOpQuantityChangeTracker :
    (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {

    override fun invoke(
        productPreview: SearchProductPreview,
        isIncrement: Boolean,
        oldQuantity: Double,
        changeQuantityVariant: ChangeQuantityVariant,
    ) {
        /* no-op */
    }
}
