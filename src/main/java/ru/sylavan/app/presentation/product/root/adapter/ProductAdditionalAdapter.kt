/*
 * Shows the product's additional info rows and spacers, and diffs each new list off the main
 * thread before the rows are updated.
 */
package ru.sylavan.app.presentation.product.root.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductAdditionalInfoDelegate

class ProductAdditionalAdapter :
    AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

        /**
         * Info items are the same row when their titles match; any other pair is the same only
         * when it is one instance, so equal spacers still count as different rows.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem === newItem) return true
            return if (oldItem is ProductAdditionalInfoItem && newItem is ProductAdditionalInfoItem) {
                oldItem.title == newItem.title
            } else {
                false
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        /**
         * Returning a non-null payload marks every changed row as a partial update, so its holder
         * is rebound in place rather than replaced.
         */
        override fun getChangePayload(
            oldItem: Any,
            newItem: Any
        ): Any {
            return Any()
        }
    }) {

    init {
        items = mutableListOf()
        delegatesManager.run {
            // Список преимуществ
            addDelegate(ProductAdditionalInfoDelegate())

            // Отступ
            addDelegate(SpaceDelegate())
        }
    }
}
