/*
 * Click listener that dismisses its FailBottomSheetFragment, whichever view was clicked.
 */
package payment.method

import android.view.View
import ru.sylavan.app.presentation.order.payment_method.FailBottomSheetFragment

class DismissFailSheetClickListener(private val fragment: FailBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
