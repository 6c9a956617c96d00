/*
 * Adapter delegate that renders InfoBlockItem entries of the cart RecyclerView as a warning
 * disclaimer. isForViewType claims positions that hold an InfoBlockItem, onCreateViewHolder
 * inflates LiDisclaimerBinding, and onBindViewHolder hands only the item's infoMessage to the
 * holder's bindView.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiDisclaimerBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.custom.view.DisclaimerItems
import ru.sylavan.app.presentation.model.InfoBlockItem

/**
 * Показывает предупреждение из [InfoBlockItem] в списке корзины
 */
class DisclaimerItemDelegate: AdapterDelegate<List<Any>>() {

    inner class ViewHolder(override val binding: LiDisclaimerBinding) : CommonViewHolder(binding) {
        override fun bindView(model: Any) {
            // bindView accepts Any from CommonViewHolder. Only a String reaches renderViewOrHide;
            // any other value, including null, leaves the view as it was last bound.
            if (model is String) {
                binding.disclaimerView.renderViewOrHide(model, DisclaimerItems.WARNING)
            }
        }

        val containerView: View
            get() = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches item views itself.
        return ViewHolder(LiDisclaimerBinding.inflate(inflater, parent, false))

    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is InfoBlockItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched an InfoBlockItem at this position; a
        // mismatch throws ClassCastException.
        val infoBlockItem = items[position] as InfoBlockItem
        (holder as ViewHolder).bindView(infoBlockItem.infoMessage)
    }
}
