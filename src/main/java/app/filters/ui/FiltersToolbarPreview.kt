/*
 * Wraps the sort package's FiltersToolbarPreview composable so that invoke renders it.
 */
package app.filters.ui

import androidx.compose.runtime.Composable

class FiltersToolbarPreview(private val changed: Int) {

    @Composable
    operator fun invoke() {
        ru.sylavan.app.presentation.main.filters.main.sort.FiltersToolbarPreview()
    }
}
