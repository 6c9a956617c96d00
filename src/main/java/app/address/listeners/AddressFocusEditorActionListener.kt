/*
 * On any editor action, not only Done, moves focus from the edited field to the address dialog's
 * content layout; returning false leaves the action unconsumed.
 */
package app.address.listeners

import android.view.KeyEvent
import android.widget.TextView
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

class AddressFocusEditorActionListener(
    private val dialog: ContextAddressDetailsDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ) = false.also { v?.clearFocus(); dialog.binding.contentLayout.requestFocus() }
}
