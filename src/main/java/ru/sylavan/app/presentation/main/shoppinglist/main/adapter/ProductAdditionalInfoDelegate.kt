/*
 * Shows a ProductAdditionalInfoItem as a row with an icon, a title and an optional chevron, and a
 * click on the row runs the item's onClick. The holder registers one click listener at creation
 * that calls its onClick field, and bind swaps that field for each item, so the listener itself is
 * never replaced. Views are reached through the extension properties at the end of the file, which
 * repeat findViewById on each access.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.widget.ImageView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.extension.android.view.inflate
import android.widget.TextView

class ProductAdditionalInfoDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ProductAdditionalInfoViewHolder(parent.inflate(R.layout.product_additional_info_layout))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ProductAdditionalInfoItem

    /**
     * The casts hold because the delegate manager only sends positions that isForViewType
     * accepted, together with holders this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (items[position] as ProductAdditionalInfoItem).also {
            (holder as ProductAdditionalInfoViewHolder).bind(it)
        }
    }

    inner class ProductAdditionalInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * When null, a click on the row does nothing.
         */
        var onClick: (() -> Unit)? = null

        init {
            itemView.setOnClickListener { onClick?.invoke() }
        }

        fun bind(productAdditionalInfoItem: ProductAdditionalInfoItem) {
            // A null itemHeight leaves the row's current layout height as it is.
            productAdditionalInfoItem.itemHeight?.also { itemView.layoutParams.height = it }
            itemView.imageView_logo.setImageResource(productAdditionalInfoItem.icon)
            // The string resource wins when present, and titleText is used only when title is
            // null.
            productAdditionalInfoItem.title
                ?.let { textResId -> itemView.textView_title.setText(textResId) }
                ?: run { itemView.textView_title.text = productAdditionalInfoItem.titleText }
            onClick = productAdditionalInfoItem.onClick
            itemView.imageView_chevron.isVisible = productAdditionalInfoItem.isChevronIconVisible
        }
    }
}

// The views of product_additional_info_layout, looked up by id
private val View.imageView_logo get() = this.findViewById<ImageView>(R.id.imageView_logo)!!
/**
 * Each access repeats the lookup and throws a NullPointerException if the row lacks the id.
 */
private val View.textView_title get() = this.findViewById<TextView>(R.id.textView_title)!!
private val View.imageView_chevron get() = this.findViewById<ImageView>(R.id.imageView_chevron)!!
