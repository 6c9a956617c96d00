/*
 * Internal singleton handler that receives a search product preview and a Boolean flag, ignores
 * both, and does nothing.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

internal object NoOpPreviewAction : (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(
        productPreview: SearchProductPreview,
        checked: Boolean,
    ) {
        /* no-op */
    }
}
