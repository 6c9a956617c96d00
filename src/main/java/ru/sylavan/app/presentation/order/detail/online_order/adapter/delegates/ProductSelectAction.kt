/*
 * Click action that publishes the row's ViewHolder through a MutableLiveData, so observers get the
 * holder itself, with its position and views, not just the item.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

class ProductSelectAction(
    private val livedata: MutableLiveData<RecyclerView.ViewHolder>,
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>
) : () -> Unit {

    override fun invoke() {
        // LiveData.setValue must run on the main thread, which click handlers do, and observers
        // are notified at once with this holder.
        livedata.setValue(holder)
    }
}
