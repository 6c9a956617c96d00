/*
 * Accepts a product preview and a flag and does nothing, as a placeholder callback.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.SearchProductPreview

internal data object ProductPreviewToggleNoOp : (SearchProductPreview, Boolean) -> Unit {
    override fun invoke(product: SearchProductPreview, flag: Boolean) {
    }
}
