/*
 * Sends the send-email-confirmation UI action to the supplied action handler each time this
 * no-argument callback runs.
 */
package ru.sylavan.app.presentation.profile.review.ds

class SendEmailConfirmationAction(private val onAction: (ProfileReviewContractDS.UiAction) -> Unit) :
    () -> Unit {
    override fun invoke(): Unit {
        onAction(
            ProfileReviewContractDS.UiAction.OnSendEmailConfirmationClick
        )
    }

}
