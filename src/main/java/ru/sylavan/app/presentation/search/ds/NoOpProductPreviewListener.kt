/*
 * Accepts a product preview and a wished flag, ignores both, and has no effect.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.SearchProductPreview

object NoOpProductPreviewListener : (SearchProductPreview, Boolean) -> Unit {
  override fun invoke(
    product: SearchProductPreview,
    isWished: Boolean,
  ) {}
}
