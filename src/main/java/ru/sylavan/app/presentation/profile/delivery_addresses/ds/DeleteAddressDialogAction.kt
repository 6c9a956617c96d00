/*
 * Opens a confirmation bottom sheet before an address is removed. The sheet's callbacks are small
 * action objects that reach back into the fragment and its view model.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.Address

class DeleteAddressDialogAction(
    private val fragment: DeliveryAddressFragmentDS
) : (Address) -> Unit {
    /**
     * Call this only while the fragment is attached, because each getString needs its context. A
     * new DeleteAddressAction is built on every call, so the confirm button captures exactly the
     * address passed here. The sheet is shown through the parent fragment manager, not the
     * fragment's own child manager.
     */
    override fun invoke(address: Address) {
        // Deleting happens only from the confirm button; the second button cancels. The sheet's
        // hide events go to the tracking action, and closing it re-tracks the screen.
        MessageBottomSheetDS.show(
            screen = EcomScreen.PRODILE_DELIVERY_ADDRESS_DELETION_CONFIRMATION,
            fm = fragment.parentFragmentManager,
            params = MessageBottomSheetDS.Params(
                messageIconId = R.drawable.ic_delete_message,
                messageTitle = fragment.getString(R.string.delete_address_title),
                messageBody = fragment.getString(R.string.delete_address_description),
                primaryButtonTitle = fragment.getString(R.string.delete),
                primaryButtonCallback = DeleteAddressAction(fragment, address),
                secondaryButtonTitle = fragment.getString(R.string.btn_cancel),
                secondaryButtonCallback = NoOpAction,
                scrollHiddenCallback = DeleteAddressTrackingAction(fragment)
            ),
            onBSClosed = TrackScreenOpenAction(fragment)
        )
    }
}
