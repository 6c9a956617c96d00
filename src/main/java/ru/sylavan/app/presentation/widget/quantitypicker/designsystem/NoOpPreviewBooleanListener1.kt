/*
 * Listener that takes a product preview and a flag, ignores both, and does nothing.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

object NoOpPreviewBooleanListener1 : (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(product: SearchProductPreview, flag: Boolean) = Unit
}
