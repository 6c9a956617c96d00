/*
 * A DrawScope callback; a single shared instance is exposed through the companion as
 * DEFAULT_CONFIG.
 */
package app.progress.widgets

import androidx.compose.ui.graphics.drawscope.DrawScope

class LinearProgressIndicatorConfig : (DrawScope) -> Unit {
    companion object {
        val DEFAULT_CONFIG = LinearProgressIndicatorConfig()
    }

    // Intentionally draws nothing.
    override fun invoke(scope: DrawScope) {
    }

}
