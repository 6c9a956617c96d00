/*
 * Keyboard action that hides the sheet when one is given, then calls o(true) on the listener in
 * every case.
 */
package shoppinglist.rename

import androidx.compose.foundation.text.KeyboardActionScope
import u3.k3_2
import z2.i_2

class HideSheetAction(
    private val sheet: k3_2?,
    private val listener: i_2
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        sheet?.hide()
        listener.o(true)
    }
}
