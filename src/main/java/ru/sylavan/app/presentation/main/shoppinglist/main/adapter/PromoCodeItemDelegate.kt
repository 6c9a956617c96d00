/*
 * Binds one promo code string into its own text view. isForViewType accepts every position, so
 * this delegate only works as the sole delegate of its adapter, as in PromoCodeListAdapter. A new
 * binding is made from containerView on each bind.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.PromoCodeItemLayoutBinding
import ru.sylavan.app.extension.android.view.inflate

class PromoCodeItemDelegate : AdapterDelegate<List<String>>() {

    /**
     * Matches unconditionally; any other delegate added to the same manager would never be picked.
     */
    override fun isForViewType(items: List<String>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(parent.inflate(R.layout.promo_code_item_layout))

    override fun onBindViewHolder(items: List<String>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position])
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: String) {
            PromoCodeItemLayoutBinding.bind(containerView).promocodeNameText.text = item
        }

    }

}
