package handlers

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

/**
 * Shows the suggestions list while searching and the address details form otherwise. Kind 1 is
 * the address-details dialog.
 */
class SuggestionsVisibilityHandler(
    private val dialog: ContextAddressDetailsDialog,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        with(dialog.binding) {
            suggestionsRecyclerView.visibleOrGone(show)
            // contentLayout is the screen's root; the form is the part below the search field
            contentLayout.findViewById<View>(R.id.address_form).visibleOrGone(!show)
        }
    }
}
