/*
 * Composable wrapper that renders CategoryUIItemPreview with no arguments or state.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.filters.main.sort.CategoryUIItemPreview

@Composable
fun CategoryItemPreviewContent() {
    CategoryUIItemPreview()
}
