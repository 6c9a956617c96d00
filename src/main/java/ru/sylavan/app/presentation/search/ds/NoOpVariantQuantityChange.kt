/*
 * Has the same four-argument shape as NoOpQuantityVariantListener: a preview, a flag, a Double and
 * a variant, all discarded when it is called.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

val NoOpVariantQuantityChange: (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit =
    { _, _, _, _ -> }
