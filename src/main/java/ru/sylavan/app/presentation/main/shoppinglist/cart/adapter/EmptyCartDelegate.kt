/*
 * Adapter delegate for the EmptyCartItem placeholder in the cart list. It inflates the empty-cart
 * layout and wires its go-to-catalog button to the onShowCatalogClicked callback from the
 * constructor. Binding is a no-op because the placeholder carries no data.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.EmptyCartLayoutBinding
import ru.sylavan.app.domain.model.shopping_list.EmptyCartItem
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class EmptyCartDelegate(
    val onShowCatalogClicked: () -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Nothing to set per item: the layout is fixed, and the click listener was attached when the
     * holder was created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EmptyCartViewHolder(
            EmptyCartLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyCartItem
    }

    inner class EmptyCartViewHolder(override val binding: EmptyCartLayoutBinding) :
        CommonViewHolder(binding) {
        /**
         * The listener is attached once per holder rather than on every bind. It needs no item, so
         * it stays valid when the holder is recycled.
         */
        init {
            binding.goToCatalogButton.setOnClickListener {
                onShowCatalogClicked.invoke()
            }
        }

        override fun bindView(model: Any) {}
    }

}
