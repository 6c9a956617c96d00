/*
 * Accepts a search product preview and a Boolean, then returns at once without using either.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

private object DsPreviewIgnoreAction : (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(preview: SearchProductPreview, ignored: Boolean) {
        return
    }
}
