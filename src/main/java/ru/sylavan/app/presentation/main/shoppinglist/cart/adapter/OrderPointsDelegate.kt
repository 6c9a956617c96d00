/*
 * Adapter delegate that shows OrderPointsItem entries as a row with an image and a title. bind
 * hides the row when the item has no image and otherwise makes it visible again, so a recycled
 * holder that was hidden shows correctly.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.OrderPointsLayoutBinding
import ru.sylavan.app.presentation.model.OrderPointsItem

class OrderPointsDelegate() : AdapterDelegate<List<Any>>() {

    inner class ViewHolder(val binding: OrderPointsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderPointsItem) {
            val image = item.image
            // With no image, the root goes GONE and the title is left unset. The visible branch
            // below restores VISIBLE, which a recycled holder needs.
            if (image == null) {
                binding.root.visibility = View.GONE
                return
            }

            with(binding) {
                root.visibility = View.VISIBLE
                mainTextView.text = item.title
                // image is passed to setImageResource, so it is a drawable resource id.
                leftSideImageView.setImageResource(image)

                // Even an empty listener makes the root clickable, so taps on the row are consumed
                // here.
                root.setOnClickListener { }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(OrderPointsLayoutBinding.inflate(inflater, parent, false))
    }


    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is OrderPointsItem


    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched an OrderPointsItem at this position;
        // payloads are ignored.
        val orderPoint: OrderPointsItem = items[position] as OrderPointsItem
        (holder as ViewHolder).bind(orderPoint)
    }

}
