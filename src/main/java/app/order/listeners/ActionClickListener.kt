package app.order.listeners

import app.cart.screen.CartScreenActionDispatcher
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import android.view.View
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.FavoriteToggleAction
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/**
 * Click handler with two modes chosen by its constructor; fields are held loosely typed and cast
 * back in onClick.
 */
class ActionClickListener: View.OnClickListener {
    constructor(onConfirm: Function2<Any?, Any?, Unit>, holder: BindingHolder<*>, onSuccess: Function2<Any?, Any?, Unit>) {
        // Type 0 runs the age check on the bound item before the favourite toggle.
        this.clickType = 0
        this.action = onConfirm
        this.payload = onSuccess
        this.holder = holder
    }

    constructor(action: CartScreenActionDispatcher, payload: ErrorEvent, holder: ReceiptBottomSheetFragment) {
        // Type 1 dispatches the cart action, then records analytics for the listed errors.
        this.clickType = 1
        this.action = action
        this.payload = payload
        this.holder = holder
    }

    private val clickType: Int
    private val action: Function<*>
    private val payload: Any
    private val holder: Any
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                invokeBlockWithCheck(
                    action = action as Function2<Any?, Any?, Unit>,
                    model = (holder as BindingHolder<*>).item as IsAdultSpecified,
                    onSuccess = FavoriteToggleAction((holder as BindingHolder<*>), payload as Function2<Any?, Any?, Unit>)
                )
            }
            else -> {
                val event = payload as ErrorEvent
                val fragment = holder as ReceiptBottomSheetFragment
                (action as CartScreenActionDispatcher).invoke()
                // Only network and unexpected errors are tracked; other ErrorEvent values just
                // dispatch.
                if (event == ErrorEvent.NETWORK_ERROR || event == ErrorEvent.UNEXPECTED_ERROR) {
                    fragment.analytics.trackEvent("error_update")
                }
            }
        }


    }
}
