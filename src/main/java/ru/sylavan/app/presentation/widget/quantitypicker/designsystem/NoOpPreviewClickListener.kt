/*
 * Preview click callback that ignores both the search product preview and the adult flag.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

object NoOpPreviewClickListener: (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(preview: SearchProductPreview, isAdult: Boolean) = Unit
}
