/*
 * Back button handler for the address details dialog: moves focus from the suggestions field to
 * the content layout, then forwards a back press to the hosting activity.
 */
package app.address.listeners

import android.view.View
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

class BackAddressClickListener(
    private val dialog: ContextAddressDetailsDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.apply {
            suggestionsEditLayout.clearFocus()
            contentLayout.requestFocus()
            // Nothing happens here when the dialog has no activity, because the call is null-safe.
            dialog.activity?.onBackPressed()
        }
    }
}
