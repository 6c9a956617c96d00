/*
 * Dispatches clicks by action code: 0 opens the change-order-parameters screen, 1 runs a plain
 * callback, 2 reports the store chosen in SelectStoreDialog, 3 runs a banner delegate's
 * individualProduct callback, and any other code runs an alert delegate's action listener.
 */
package onlineorder

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.list.adapterdelegates.ActionsAlertDelegate
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.PersonalBannerDelegate
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class OrderActionsClickListener(
  private val receiver: Any,
  private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = receiver as OnlineOrderDetailFragment
                // The flag is set and the event tracked even when no order data is loaded and no
                // navigation follows.
                fragment.shouldRefreshOnResume = true
                fragment.viewModel.trackOrderEvent("link_change_order_details")
                fragment.viewModel.onlineOrderDetailData.value?.orderData?.let { orderData ->
                    fragment.navigator.navigateFromOrderToChangeParams(
                        fragment.findNavController(), orderData.omsOrderId.toString(), fragment.screenId)
                }
            }
            1 -> {(receiver as () -> Unit).invoke()
            }
            2 -> {
                val dialog = receiver as SelectStoreDialog
                // Nothing happens unless a store is selected and onStoreSelected is set; the
                // dialog is passed along with the store.
                dialog.selectedStore?.let { selectedStore ->
                    dialog.onStoreSelected?.invoke(selectedStore, dialog)
                }
            }
            3 -> {(receiver as PersonalBannerDelegate).individualProduct.invoke()
            }
            else -> {(receiver as ActionsAlertDelegate).actionClickListener.invoke()
            }
        }
    }
}
