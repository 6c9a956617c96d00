/*
 * Chooses a click action by actionType. With 0, target is the receiving-method selection fragment,
 * and DELIVERY is reported to its view model. With any other value, target is a GuestCardDelegate
 * and its click listener runs.
 */
package app.receiving.listeners

import android.view.View
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.GuestCardDelegate
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.receivingmethodselection.ReceivingMethodSelectionFragment
import ru.sylavan.app.presentation.receivingmethodselection.ReceivingMethodSelectionViewModel

class ReceivingMethodClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as ReceivingMethodSelectionFragment
                (fragment.viewModelLazy.value as ReceivingMethodSelectionViewModel).apply {
                    itemClicked(SelectedReceivingMethod.DELIVERY)
                }
            }
            else -> {
                val delegate = target as GuestCardDelegate
                // A null clickListener is tolerated, and the click then does nothing.
                delegate.clickListener?.invoke()
            }
        }
    }
}
