/*
 * Sends a notification close tap, with its id that may be null, to the flow view model.
 */
package ru.sylavan.app.presentation.feedback.ds

internal class CloseNotificationHandler(
    private val messageFragment: EnterMessageFragmentDS,
) : (Int?) -> Unit {
    override fun invoke(notificationId: Int?) {
        messageFragment.flowViewModel.onCloseNotificationClick(notificationId)
    }
}
