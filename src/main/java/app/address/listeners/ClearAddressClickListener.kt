/*
 * Clear button handler for the address details dialog: it empties the suggestions text field, then
 * calls showKeyboard on that same field so a new address can be typed.
 */
package app.address.listeners

import android.view.View
import ru.sylavan.app.extension.android.view.showKeyboard
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

class ClearAddressClickListener(
    private val dialog: ContextAddressDetailsDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.apply {
            suggestionsEditText.setText("")
            suggestionsEditText.showKeyboard()
        }
    }
}
