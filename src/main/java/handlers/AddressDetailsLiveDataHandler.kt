package handlers

import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

/**
 * Fills the address details form (the address line and its details) from the current address. Kind 1 is the address-details
 * dialog.
 */
class AddressDetailsLiveDataHandler(
    private val dialog: ContextAddressDetailsDialog,
    private val kind: Int
) : (AddressDetails) -> Unit {
    override fun invoke(addressDetails: AddressDetails) {
        with(dialog.binding) {
            // the address itself too: saving asks for it in this field
            suggestionsEditText.setText(addressDetails.fullAddress)
            flatEditText.setText(addressDetails.apartment)
            floorEditText.setText(addressDetails.floor)
            entranceEditText.setText(addressDetails.porch)
            intercomEditText.setText(addressDetails.intercom)
            orderCommentEditText.setText(addressDetails.commentToCourier)
        }
    }
}
