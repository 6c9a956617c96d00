/*
 * On click, navigates to the order address details screen and passes the fragment's screen id.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Обработчик нажатий адреса заказа
 */
class OrderAddressClickListener(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.appNavigator.navigateToOrderAddressDetails(fragment.screenId)
}
