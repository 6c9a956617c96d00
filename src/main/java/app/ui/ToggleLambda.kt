/*
 * Composable slot that shows an AppSwitch padded at the start by AppDimens.k, passing the checked
 * state as enabled and the callback as onEnabledChange, or skips when nothing changed.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.ui.toggle.AppSwitch

internal class ToggleLambda(
    private val `$changed`: Int,
    private val `$onCheckedChange`: (Boolean) -> Unit,
    private val `$checked`: Boolean,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Runs unless changed masked with 0b1011 is 0b0010 while the composer is skipping.
        if (((changed and 0b1011) != 0b0010) || !composer.skipping) {
            val it = Modifier.padding(start = AppDimens.k)
            // Both flag parts come from this one shift by 15, unlike ToggleBottomLambda; for
            // example, 0b111 shifted left by 22 yields 0b1110000110 after masking and adding
            // 0b110.
            val shifted = `$changed` shr 15
            AppSwitch(
                enabled = `$checked`,
                onEnabledChange = `$onCheckedChange`,
                modifier = it,
                composer = composer,
                changed = (shifted and 0b1110000000 or (shifted and 0b1110000 or 0b110)),
            )
        } else composer.skipToGroupEnd()
    }
}
