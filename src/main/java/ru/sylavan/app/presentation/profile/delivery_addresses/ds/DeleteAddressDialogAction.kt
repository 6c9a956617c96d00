package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.Address

class DeleteAddressDialogAction(
    private val fragment: DeliveryAddressFragmentDS
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        // Deleting happens only from the confirm button; the second button cancels, and only that
        // button gets the tracking action.
        MessageBottomSheetDS.show(
            screen = EcomScreen.PRODILE_DELIVERY_ADDRESS_DELETION_CONFIRMATION,
            fragmentManager = fragment.parentFragmentManager,
            params = MessageBottomSheetDS.Params(
                icon = R.drawable.ic_delete_message,
                title = fragment.getString(R.string.delete_address_title),
                description = fragment.getString(R.string.delete_address_description),
                buttonLabel = fragment.getString(R.string.delete),
                buttonCallback = DeleteAddressAction(fragment, address),
                buttonLabelSecond = fragment.getString(R.string.btn_cancel),
                buttonCallbackSecond = NoOpAction,
                buttonSecondTrackingAction = DeleteAddressTrackingAction(fragment)
            ),
            eventOnOpen = TrackScreenOpenAction(fragment)
        )
    }
}
