package receiverinfo.ui

import h2.q1_2

/**
 * Calling this passes -1 to sheet.e; the sheet instance is held, not copied.
 */
class SheetHideAction(private val sheet: q1_2) : () -> Unit {
    override fun invoke() {
        sheet.e(-1)
    }
}
