/*
 * Holds a progress value and a modifier and renders them with LinearProgressBar when invoked
 * inside composition.
 */
package app.progress.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.widget.ds.LinearProgressBar

class LinearProgressBarContent(
    private val progress: Float,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LinearProgressBar(
            modifier = modifier,
            progress = progress
        )
    }
}
