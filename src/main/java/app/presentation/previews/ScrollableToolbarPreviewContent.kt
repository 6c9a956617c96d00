/*
 * Composable wrapper that renders ProductListScrollableToolbarPreview with no arguments and
 * nothing else.
 */
package app.presentation.previews

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListScrollableToolbarPreview

@Composable
internal fun ScrollableToolbarPreviewContent() {
    ProductListScrollableToolbarPreview()
}
