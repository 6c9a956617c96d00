/*
 * Click listener that shows the order-change restriction snack on the given
 * OrderUpdateParamsFragment for the stored restriction; the clicked view itself is not used.
 */
package app.ui.stubs

import android.view.View
import ru.sylavan.app.domain.model.order.Parameters
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment

class ChangeRestrictionSnackCopyListener(
    private val fragment: OrderUpdateParamsFragment,
    private val restriction: Parameters.ChangeOrderRestriction
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            showChangeOrderRestrictedSnack(restriction)
        }
    }
}
