/*
 * On each click, reads the fragment's save switch at that moment and asks the order view model to
 * add a SberPay card with the held card id, which may be null.
 */
package payment.method

import android.view.View
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

class AddSberPayCardClickListener(
        private val fragment: PaymentMethodBottomSheetFragment,
        private val cardId: Int?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = fragment.orderViewModel
        val isChecked = fragment.binding.saveSwitch.isChecked
        vm.onAddSberPayCardClick(cardId, isChecked)
    }
}
