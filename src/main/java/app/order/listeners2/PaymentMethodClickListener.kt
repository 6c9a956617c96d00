/*
 * Opens the payment method bottom sheet on click and wires its callbacks back to the order
 * fragment.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Обработчик нажатий способов оплаты
 */
class PaymentMethodClickListener(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // onOpen records a screen-open event through the fragment. A chosen method is reported to
        // the fragment's paymentMethodChanged through a bound method reference.
        PaymentMethodBottomSheetFragment.show(
            fragment.childFragmentManager,
            onOpen = { fragment.manuallyTrackScreenOpen() },
            onPaymentMethodChanged = fragment::paymentMethodChanged
        )
    }

}
