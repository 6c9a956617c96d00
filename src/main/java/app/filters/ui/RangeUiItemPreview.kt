/*
 * Wraps the RangeUIItemPreview composable in a class whose invoke renders it inside a composition.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.filters.main.sort.RangeUIItemPreview

class RangeUiItemPreview(private val changed: Int) {

    @Composable
    operator fun invoke() {
        RangeUIItemPreview()
    }
}
