/*
 * Single click listener serving two unrelated callers, chosen by which constructor built it. The
 * first constructor records clickType 0 and keeps an age restriction check, an order details view
 * holder and a favorites callback. The second records clickType 1 and keeps a cart action
 * dispatcher, an error event and the receipt bottom sheet. All four fields are typed loosely, and
 * onClick casts them back by clickType, so each field must stay paired with the constructor that
 * set it.
 */
package app.order.listeners

import app.cart.screen.CartScreenActionDispatcher
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.FavoriteToggleAction
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

class ActionClickListener: View.OnClickListener {
    constructor(
        ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
        viewHolder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
        addOrRemoveFavoritesClickListener: (OnlineProduct, Boolean) -> Unit,
    ) {
        this.clickType = 0
        this.action = ageRestrictionCheck
        this.payload = addOrRemoveFavoritesClickListener
        this.holder = viewHolder
    }

    constructor(action: CartScreenActionDispatcher, payload: ErrorEvent, holder: ReceiptBottomSheetFragment) {
        this.clickType = 1
        this.action = action
        this.payload = payload
        this.holder = holder
    }

    /**
     * 0 selects the favorite toggle branch in onClick; any other value selects the dispatcher
     * branch.
     */
    private val clickType: Int
    private val action: Function<*>?
    private val payload: Any
    private val holder: Any
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val viewHolder = holder as AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>
                (action as ((IsAdultSpecified, () -> Unit) -> Boolean)?).invokeBlockWithCheck(
                    isAdultHolder = viewHolder.item as IsAdultSpecified,
                    clickListener = FavoriteToggleAction(viewHolder, payload as (OnlineProduct, Boolean) -> Unit)
                )
            }
            else -> {
                val event = payload as ErrorEvent
                val fragment = holder as ReceiptBottomSheetFragment
                (action as CartScreenActionDispatcher).invoke()
                // The dispatcher runs for every error event; only network and unexpected errors
                // are also tracked as error_update, after the dispatcher returns.
                if (event == ErrorEvent.NETWORK_ERROR || event == ErrorEvent.UNEXPECTED_ERROR) {
                    fragment.viewModel.trackEvent("error_update")
                }
            }
        }


    }
}
