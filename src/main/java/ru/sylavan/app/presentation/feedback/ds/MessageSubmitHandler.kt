/*
 * Submits the typed message in a fixed order: it tracks the tap, validates the text, and then
 * either shows the error or clears it, stores the message with its additional info and proceeds.
 */
package ru.sylavan.app.presentation.feedback.ds

import app.deeplink.AppError.MessageError

internal class MessageSubmitHandler(
    private val messageFragment: EnterMessageFragmentDS,
) : () -> Unit {
    override fun invoke() {
        val fragment = messageFragment

        // Tracked before validation, so failed attempts are counted too.
        fragment.flowViewModel.trackMessageComplete()

        // Null LiveData values become empty strings before they are validated and built into the
        // message.
        val text = fragment.flowViewModel.messageText.value.orEmpty()
        val order = fragment.flowViewModel.orderNumberText.value.orEmpty()
        // The validator returns null on success and otherwise a string resource id, which is
        // resolved below with getString.
        val validationError = fragment.validationViewModel.messageValidator.validate(text)

        if (validationError != null) {
            fragment.flowViewModel.showValidationError(
                MessageError.PaymentError(fragment.getString(validationError))
            )
        } else {
            fragment.flowViewModel.showValidationError(error = null)

            val message =
                fragment.flowFragment.buildMessageWithAdditionalInfo(
                    message = text,
                    orderNumber = order
                )
            // If the feedback message is null, this assignment is skipped but the proceed call
            // still runs.
            fragment.flowViewModel.feedbackMessage.value?.themeMessage = message

            fragment.flowViewModel.onMessageProceedClick(
                contentResolver = fragment.requireActivity().contentResolver
            )
        }
    }
}
