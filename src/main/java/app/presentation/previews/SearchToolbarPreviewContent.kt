/*
 * Composable wrapper that only renders ProductListSearchToolbarPreview and takes no arguments.
 */
package app.presentation.previews

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarPreview

@Composable
internal fun SearchToolbarPreviewContent() {
    ProductListSearchToolbarPreview()
}
