package contextclicks

import android.view.View
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Opens the receiving-method map from checkout for the given method code (2 is delivery), so the
 * order's address can be changed there.
 */
class SelectContextClickListener(
    private val fragment: BaseOrderBottomSheetFragment<*>,
    private val receivingMethodCode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.appNavigator.navigateToPeldaLia(
            previousScreen = fragment.screenId,
            selectedReceivingMethod = SelectedReceivingMethod.getSelectedReceivingMethod(receivingMethodCode)
                ?: SelectedReceivingMethod.DELIVERY,
            openFromCheckout = true,
        )
    }
}
