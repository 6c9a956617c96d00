package receiverinfo.ui

import androidx.compose.runtime.MutableIntState

/**
 * Calling this sets the held index state to -1; the state instance is held, not copied.
 */
class SheetHideAction(private val sheet: MutableIntState) : () -> Unit {
    override fun invoke() {
        sheet.intValue = -1
    }
}
