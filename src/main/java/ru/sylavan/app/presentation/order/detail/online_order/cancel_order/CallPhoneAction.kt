/*
 * Function-style action bound to a cancel-order sheet: it passes the stored phone number to
 * makeCall, then dismisses that sheet.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

import ru.sylavan.app.extension.androidx.fragment.app.makeCall

class CallPhoneAction(
    private val sheet: CancelOrderBottomSheetDS,
    private val phoneNumber: String,
) : () -> Unit {
    override fun invoke() {
        sheet.makeCall(phoneNumber)
        sheet.dismissAllowingStateLoss()
    }
}
