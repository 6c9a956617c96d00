/*
 * A callback taking a preview and a Boolean that has no effect.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.SearchProductPreview

val NoOpPreviewFlag2: (SearchProductPreview, Boolean) -> Unit = { _, _ -> }
