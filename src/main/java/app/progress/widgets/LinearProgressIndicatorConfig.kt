package app.progress.widgets

import androidx.compose.ui.graphics.drawscope.DrawScope as e_2

/**
 * Shared no-op draw callback. Use DEFAULT_CONFIG rather than new instances.
 */
class LinearProgressIndicatorConfig : (e_2) -> Unit {
    companion object {
        val DEFAULT_CONFIG = LinearProgressIndicatorConfig()
    }

    // Intentionally draws nothing.
    override fun invoke(scope: e_2) {
    }

}
