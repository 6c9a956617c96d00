/*
 * Handles the keyboard's Done action for an address field in the address details dialog by moving
 * focus from that field to the dialog's content layout.
 */
package app.address.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

class AddressEditorActionListener(
    private val dialog: ContextAddressDetailsDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ) = false.also {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v?.clearFocus()
            dialog.binding.contentLayout.requestFocus()
        }
    }
}
