/*
 * Private singleton handler for a search product preview plus Boolean flag that ignores both
 * arguments and does nothing.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

private object NoOpPreviewFlagAction : (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(
        productPreview: SearchProductPreview,
        checked: Boolean,
    ) {
        /* no-op */
    }
}
