/*
 * A callback taking an Int, a preview, a flag, a Double and a quantity variant, and discarding all
 * five.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

val NoOpPreviewVariantChange: (Int, SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit =
    { _, _, _, _, _ -> }
