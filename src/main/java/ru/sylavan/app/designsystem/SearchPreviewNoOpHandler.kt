/*
 * A two-argument callback for a search product preview and a favourite flag; it ignores both and
 * returns Unit.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

internal object SearchPreviewNoOpHandler : Function2<SearchProductPreview, Boolean, Unit>
{
    override fun invoke(previewProduct: SearchProductPreview, isFavourite: Boolean) = Unit
}
