/*
 * Routes a click on an online order product row through invokeBlockWithCheck, with the optional
 * age restriction check as receiver and a ProductClickAction built from the holder and the details
 * callback.
 */
package app.order.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.ProductClickAction

class AgeRestrictedDetailClickListener(
    private val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val viewHolder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    private val onDetailsClickListener: (OnlineProduct) -> Unit,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read on each click, so a rebound holder passes its current product; an item
        // that is not IsAdultSpecified throws ClassCastException.
        ageRestrictionCheck.invokeBlockWithCheck(
            viewHolder.item as IsAdultSpecified,
            ProductClickAction(viewHolder, onDetailsClickListener)
        )
    }
}
