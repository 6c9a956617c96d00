/*
 * Re-submits the address to the order view model when the address field loses focus. It sends the
 * address held in addressDetailsLiveData together with the app view model's cached context
 * snapshot through updateAddress.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

class AddressFocusListener(
    private val orderFragment: OrderBottomSheetFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val address = orderFragment.viewModel.addressDetailsLiveData.value
            if (address != null) {
                val contextBoss = orderFragment.appViewModel.cachedContextSnapshot
                if (contextBoss != null) {
                    // Runs only when both the address and the snapshot are non-null. Otherwise the
                    // blur is ignored.
                    orderFragment.viewModel.updateAddress(
                        address,
                        contextBoss,
                        true,
                        false
                    )
                }
            }
        }
    }
}
