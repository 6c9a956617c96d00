/*
 * Composable slot that shows an AppSwitch with end padding, passing the captured checked state as
 * enabled and the change callback as onEnabledChange. When the call is unchanged and the composer
 * is skipping, it jumps to the group end.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.ui.toggle.AppSwitch

internal class ToggleBottomLambda(
    private val `$changed`: Int,
    private val `$onCheckedChange`: (Boolean) -> Unit,
    private val `$checked`: Boolean,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Runs unless changed masked with 0b1011 equals 0b0010 on a skipping composer.
        if (((changed and 0b1011) != 0b0010) || !composer.skipping) {
            val it = Modifier.padding(end = AppDimens.m)
            // The flags combine the mask shifted right by 18 under 0b1110000000 with the mask
            // shifted right by 15 under 0b1110000, plus 0b110; for example, 0b111 shifted left by
            // 25 gives 0b1110000110.
            AppSwitch(
                enabled = `$checked`,
                onEnabledChange = `$onCheckedChange`,
                modifier = it,
                composer = composer,
                changed = (`$changed` shr 0b10010 and 0b1110000000 or (`$changed` shr 0b01111 and 0b1110000 or 0b110)),
            )
        } else composer.skipToGroupEnd()
    }
}
