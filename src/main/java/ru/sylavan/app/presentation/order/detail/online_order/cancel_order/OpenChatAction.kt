/*
 * Sheet action that reports a chat click through the view model, navigates to chat, then dismisses
 * the sheet.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

class OpenChatAction(
    private val sheet: CancelOrderBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.trackChatClick()
        sheet.appNavigator.navigateToChat()
        sheet.dismissAllowingStateLoss()
    }
}
