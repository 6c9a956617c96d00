/*
 * Accepts a preview, a Boolean, a Double and a variant, and ignores them all.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

val NoOpVariantHandler: (SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit = { _, _, _, _ -> }
