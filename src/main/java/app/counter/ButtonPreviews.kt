/*
 * Previews the counter controls at 300 dp wide with no-op click handlers, and exposes two
 * row-scoped content slots that draw nothing.
 */
package app.counter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

internal object ButtonPreviews {
    @Preview(widthDp = 300)
    @Composable
    fun ButtonRowPreview() {
        CounterControls(
            text = "2.5 кг",
            onDecreaseClick = {},
            onIncreaseClick = {},
        )
    }

    /**
     * Both slots are getters, so every read returns a row-scoped lambda with an empty body.
     */
    internal val buttonLabelContent: @Composable RowScope.() -> Unit
        get() = {
        }

    internal val buttonIconContent: @Composable RowScope.() -> Unit
        get() = {
        }
}
