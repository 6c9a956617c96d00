/*
 * Singleton with the four-argument quantity-change callback signature that ignores the product
 * preview, Boolean, Double and ChangeQuantityVariant it receives and has no effect.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Stub class
 */
object NoOpQuantityChangeHandler : (
    SearchProductPreview,
    Boolean,
    Double,
    ChangeQuantityVariant
) -> Unit {

    override fun invoke(
        p1: SearchProductPreview,
        p2: Boolean,
        p3: Double,
        p4: ChangeQuantityVariant
    ) {
        // Nothing to do here
    }
}
