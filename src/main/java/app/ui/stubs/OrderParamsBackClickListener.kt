/*
 * Back button handler for the order parameters screen that pops it off the fragment's navigation
 * back stack.
 */
package app.ui.stubs

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment

class OrderParamsBackClickListener(
    private val fragment: OrderUpdateParamsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().popBackStack()
    }
}
