/*
 * Callback that calls toggleItem again with the captured modifier, size, icon, selection state,
 * enabled flag and handler.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SelectorLambda(
    private val `$modifier`: Modifier,
    private val `$variant`: ButtonSize,
    private val `$icon`: Int?,
    private val `$isSelected`: Boolean,
    private val `$enabled`: Boolean,
    private val `$onSelected`: (Boolean) -> Unit,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0b1 before updateChangedFlags, so 0b100 becomes 0b101. Unlike FullFieldLambda,
        // it has no default mask to forward.
        val changedFlags: Int = ComposeInternal.updateChangedFlags(`$changed` or 0b1)
        toggleItem(`$modifier`, `$variant`, `$icon`, `$isSelected`, `$enabled`, `$onSelected`, composer, changedFlags)
    }
}
