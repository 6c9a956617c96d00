/*
 * Callback that calls panel again with the captured modifier, width, enabled flag, color, content
 * and both masks.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class StyledBlockLambda(
    private val `$modifier`: Modifier,
    private val `$width`: Float,
    private val `$enabled`: Boolean,
    private val `$color`: Color,
    private val `$content`: @Composable () -> Unit,
    private val `$changed`: Int,
    private val `$changedDefault`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0b1 is forced on in the captured mask before updateChangedFlags. $changedDefault
        // goes through untouched, so panel resolves defaulted arguments exactly as in the first
        // call.
        val changedFlags: Int = ComposeInternal.updateChangedFlags(`$changed` or 0b1)
        panel(`$modifier`, `$width`, `$enabled`, `$color`, `$content`, composer, changedFlags, `$changedDefault`)
    }
}
