/*
 * Handles a tap on delete for one receiver by opening a confirmation bottom sheet. Its confirm
 * button deletes the receiver, while its cancel button and close handler each re-report the
 * receivers screen as opened.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Receiver

class DeleteReceiverClickAction(
    private val fragment: ReceiversFragmentDS
) : Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) {
        // Texts are read from the fragment's resources at tap time. The confirm action captures
        // this receiver, so the sheet deletes the one that was tapped.
        val model = MessageBottomSheetDS.Params(
            messageIconId = R.drawable.ic_delete_message,
            messageTitle = fragment.getString(R.string.delete_receiver_title),
            messageBody = fragment.getString(R.string.delete_receiver_description),
            primaryButtonTitle = fragment.getString(R.string.delete),
            primaryButtonCallback = DeleteReceiverConfirmAction(fragment = fragment, receiver = receiver),
            secondaryButtonTitle = fragment.getString(R.string.btn_cancel),
            secondaryButtonCallback = DeleteSheetCancelAction(fragment = fragment)
        )
        MessageBottomSheetDS.show(
            screen = EcomScreen.PROFILE_CONTACT_DELETION_CONFIRMATION,
            fm = fragment.getParentFragmentManager(),
            params = model,
            onBSClosed = DeleteSheetDismissAction(fragment = fragment)
        )
    }
}
