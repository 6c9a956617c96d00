package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Lowers the font size by one step while the text overflows; sizing is
 * finished once the text fits or the minimum size is reached.
 */
internal class ProgressUpdateLambda(
    private val bounds: FontSizeRange,
    private val finished: MutableState<Boolean>,
    private val progress: MutableState<Float>,
) : Function1<TextLayoutResult, Unit> {
    /**
     * Each overflowing layout lowers the size by one step and triggers another layout, until the
     * text fits or the size reaches the minimum.
     */
    override fun invoke(layoutResult: TextLayoutResult) {
        when {
            layoutResult.hasVisualOverflow && !finished.value -> {
                val next = progress.value - bounds.step.value
                // Clamps to the minimum so the size never drops below it, then stops sizing even
                // if the text still overflows.
                if (next <= bounds.min.value) {
                    progress.value = bounds.min.value
                    finished.value = true
                } else progress.value = next
            }
            else -> finished.value = true
        }
    }
}
