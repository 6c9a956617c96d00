package app.order.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import android.view.View
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates.ProductClickAction

/**
 * Runs the age check on the bound item before opening the product; the item must implement
 * IsAdultSpecified or the click throws.
 */
class AgeRestrictedDetailClickListener(
    private val onConfirm: Function2<Any?, Any?, Unit>,
    private val holder: BindingHolder<*>,
    private val onSuccess: Function1<Any?, Unit>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        invokeBlockWithCheck(
            onConfirm,
            holder.item as IsAdultSpecified,
            ProductClickAction(holder, onSuccess)
        )
    }
}
