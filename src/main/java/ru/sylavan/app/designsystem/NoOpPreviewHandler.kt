/*
 * Two-argument preview handler that discards the preview and flag it receives.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.presentation.search.model.SearchProductPreview

val NoOpPreviewHandler: (SearchProductPreview, Boolean) -> Unit = { _, _ -> }
