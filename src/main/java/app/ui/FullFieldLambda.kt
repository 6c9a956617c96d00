/*
 * Callback that, given a composer, calls oneLineItem again with every argument it captured plus a
 * freshly computed change mask.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class FullFieldLambda(
    private val `$modifier`: Modifier,
    private val `$text`: String,
    private val `$textStyle`: Int,
    private val `$variant`: ButtonSize,
    private val `$icon`: Int?,
    private val `$isSelected`: Boolean,
    private val `$enabled`: Boolean,
    private val `$onSelected`: (Boolean) -> Unit,
    private val `$changed`: Int,
    private val `$changedDefault`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 0b1 is set on the captured mask before updateChangedFlags, so 0b0110 goes in as
        // 0b0111. $changedDefault is passed on unchanged as the last argument.
        val changedFlags: Int = ComposeInternal.updateChangedFlags(`$changed` or 0b1)
        oneLineItem(`$modifier`, `$text`, `$textStyle`, `$variant`, `$icon`, `$isSelected`, `$enabled`, `$onSelected`, composer, changedFlags, `$changedDefault`)
    }
}
