/*
 * Adapter for a horizontal banner list whose only delegate is PromoBannerDelegate, receiving the
 * two optional click callbacks unchanged. Item lists are diffed on a background thread by
 * AsyncListDifferDelegationAdapter using BannerDiffCallback.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.secondsAdapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.data.model.response.CategoryEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.delegates.PromoBannerDelegate

class PromoBannerAdapter constructor(
    val bannerClickListener: ((CategoryEntity) -> Unit)? = null,
    val eridClickListener: ((CategoryEntity) -> Unit)? = null,
) : AsyncListDifferDelegationAdapter<Any>(BannerDiffCallback) {

    init {
        // Starts with an empty list, so the adapter reports zero items before the first setItems
        // call.
        setItems(ArrayList())
        delegatesManager.addDelegate(
            PromoBannerDelegate(
                bannerClickListener = bannerClickListener,
                eridClickListener = eridClickListener
            )
        )
    }

    object BannerDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            when {
                oldItem === newItem -> true
                // Two banners with the same image count as one item. A changed image is treated as
                // a removal plus an insertion, while other field changes only rebind.
                oldItem is CategoryEntity && newItem is CategoryEntity -> oldItem.banner_image == newItem.banner_image
                // ProductEntity items are matched by id instead.
                oldItem is ProductEntity && newItem is ProductEntity -> oldItem.id == newItem.id
                else -> false
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        /**
         * Returning null makes changed items rebind fully, with no partial payload.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any) = null
    }
}
