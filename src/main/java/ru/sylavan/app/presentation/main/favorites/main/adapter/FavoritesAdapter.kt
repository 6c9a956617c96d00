/*
 * Shows the favorites screen's list, which mixes product cells, group header rows and a progress
 * row, and compares old and new lists with ItemDiffCallback on an async differ. The init block
 * builds the product delegate, picking the cell layout from purchaseMethod and routing each click
 * by view id to the matching constructor listener. The group and progress rows get their own
 * delegates. After every bind, the bound position is passed to bindViewHolderListener.
 */
package ru.sylavan.app.presentation.main.favorites.main.adapter

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.adapter.NextPageListener
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.adapterdelegates.ProgressDelegate
import ru.sylavan.app.util.SingleLiveEvent

class FavoritesAdapter(
    itemClickListener: (ProductEntity) -> Unit,
    changeProductQuantityListener: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    sortClickListener: () -> Unit,
    filterClickListener: () -> Unit,
    addToFavoritesClickListener: (ProductEntityWithBadgeCacheData) -> Unit,
    trackEventListener: (String, Map<String, String>) -> Unit,
    purchaseMethod: Int,
    productLimitEventListener: (() -> Unit)? = null,
    refreshProductsEvent: SingleLiveEvent<Any>,
    showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    lifecycleOwner: () -> LifecycleOwner
) : AsyncListDifferDelegationAdapter<Any>(ItemDiffCallback), NextPageListener {

    /**
     * Set from outside and called with the adapter position after each bind. While it is null,
     * binds report nothing.
     */
    override var bindViewHolderListener: ((Int) -> Unit)? = null

    /**
     * Items are typed Any, so each branch checks that both items have the same type before
     * comparing them. Items of different types never match.
     */
    companion object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem === newItem -> true
                oldItem is ProductEntityWithBadgeCacheData && newItem is ProductEntityWithBadgeCacheData -> {
                    // Products match by their wrapped entity through isSame. A product whose badge
                    // data changed still counts as the same row, so it is updated rather than
                    // removed and reinserted.
                    oldItem.item.isSame(newItem.item)
                }
                oldItem is PagingGroupEntity<*> && newItem is PagingGroupEntity<*> -> {
                    oldItem.isSame(newItem)
                }
                else -> false
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Once two group headers match by isSame, their contents always count as equal.
                // They therefore never get a change bind from the differ.
                oldItem is PagingGroupEntity<*> && newItem is PagingGroupEntity<*> -> true
                else -> oldItem == newItem
            }
        }

        // A non-null payload makes the item rebind in place instead of running the change animation
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // A fresh object is returned on every call, so the payload is never null.
            return Any()
        }
    }

    init {
        // Only the value 1 selects the market row layout. Any other value, for example 0 or 2,
        // falls back to the delivery row.
        val cellType = when (purchaseMethod) {
            1 -> ViewType.ROW_GOODS_MARKET
            else -> ViewType.ROW_GOODS_DELIVERY
        }
        val productsDelegate = CommonAdapterDelegate(
            cellType,
            CellWidthType.HALF_SCREEN_GRID_CELL,
            trackEventListener = trackEventListener,
            productLimitEventListener = productLimitEventListener,
            refreshProductsEvent = refreshProductsEvent,
            showPickerEventListener = showPickerEventListener,
            changeProductQuantityListener = changeProductQuantityListener,
            onViewClickListener = { view, item ->
                when (item) {
                    is ProductEntityWithBadgeCacheData -> {
                        // The view may be null, hence the safe call. Clicks on any other view in a
                        // product cell, and clicks on non-product items, do nothing here.
                        when (view?.id) {
                            R.id.generalView -> itemClickListener(item.item)
                            R.id.imageViewAddToFavorite -> addToFavoritesClickListener(item)
                        }
                    }
                }
            },
            lifecycleOwner = lifecycleOwner
        )
        // Starts with an empty list, so the list shows nothing until real items are set.
        setItems(mutableListOf())
        delegatesManager.apply {
            addDelegate(productsDelegate)
            // Group headers get 2dp of horizontal padding, converted to pixels for the header
            // delegate.
            addDelegate(PagingGroupDelegate(2f.dpToPx()))
            addDelegate(ProgressDelegate())
        }
    }

    /**
     * This is the payload overload. The differ always supplies a payload, so in-place rebinds also
     * pass through here and trigger the listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        bindViewHolderListener?.invoke(position)
    }
}
