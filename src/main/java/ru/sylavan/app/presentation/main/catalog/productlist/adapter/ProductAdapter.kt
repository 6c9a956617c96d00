/*
 * Shows a product list in a RecyclerView through a delegation adapter whose items are diffed in
 * the background. A CommonAdapterDelegate draws product rows in a market or delivery layout chosen
 * by purchaseMethod. It turns row clicks into calls of the constructor listeners, passing the
 * unwrapped ProductEntity. An ActionsHeaderDelegate forwards the header's start and end actions to
 * the sort and filter listeners. Each bind also reports its position to bindViewHolderListener,
 * which lets the owner start paging.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.adapterdelegates.ActionsHeaderDelegate

class ProductAdapter(
    itemClickListener: (ProductEntity) -> Unit,
    addToShoppingListListener: (productEntity: ProductEntity, isIncrease: Boolean, oldQuantity: Double?, changeQuantityVariant: ChangeQuantityVariant) -> Unit,
    removeFromShoppingListListener: (productEntity: ProductEntity, oldQuantity: Double?, changeQuantityVariant: ChangeQuantityVariant) -> Unit,
    urlClickListener: (url: String) -> Unit,
    addToFavoriteClickListener: (productEntity: ProductEntity) -> Unit,
    purchaseMethod: Int,
    private val sortClickListener: () -> Unit,
    private val filterClickListener: () -> Unit,
    private val isOffline: Boolean,
    private val productLimitEventListener: (() -> Unit)? = null,
    private val trackEventListener: ((String, Map<String, String>) -> Unit)? = null
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Two product rows match when their wrapped products are the same by isSame, so a product
         * whose quantity changed is updated in place rather than removed and reinserted. Any other
         * pair, such as two header items, matches only when it is the very same instance.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem === newItem) return true
            if (oldItem is ProductEntityWithBadgeCacheData && newItem is ProductEntityWithBadgeCacheData) {
                return oldItem.item.isSame(newItem.item)
            }
            return false
        }

        /**
         * Contents compare with equals, so a change in any field of the wrapper, such as its
         * picker state, counts as changed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem

        /**
         * With no payload, a changed row is bound again in full rather than partly updated.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            null
    }
) {

    // The owner sets this after construction; until then it is null and binds report nothing.
    var bindViewHolderListener: ((position: Int) -> Unit)? = null

    init {
        // A purchaseMethod of 1 picks the market row layout; every other value, such as 0 or 2,
        // falls back to the delivery layout.
        val viewType = when(purchaseMethod) {
            1 -> ViewType.ROW_GOODS_MARKET
            else -> ViewType.ROW_GOODS_DELIVERY
        }
        // Quantity changes from the row's picker arrive as wrapped rows and are unwrapped to
        // ProductEntity before reaching the add listener, with isIncrease and the variant passed
        // through unchanged.
        CommonAdapterDelegate(
            viewType = viewType,
            trackEventListener = trackEventListener,
            productLimitEventListener = productLimitEventListener,
            changeProductQuantityListener = { productEntity, isIncrease, oldQuantity, variant ->
                addToShoppingListListener(productEntity.item, isIncrease, oldQuantity, variant)
            },
            onViewClickListener = { view, item ->
                    // The item passed with the click is a product row; the click is ignored when it
                    // is not a product.
                    val product = if (item is ProductEntityWithBadgeCacheData) item.item
                    else if (item is ProductEntity) item
                    else null
                    val oldQuantity = product?.quantity

                    if (product != null) when (view?.id) {
                        R.id.generalView -> {
                            itemClickListener(product)
                        }
                        // The quantity is read before any listener runs, so listeners get the
                        // amount the row showed at the click. Buy counts as a first add, and the
                        // plus and minus buttons count as changes.
                        R.id.buttonBuy -> {
                            addToShoppingListListener(product, true, oldQuantity, ChangeQuantityVariant.FIRST_ADD)
                        }
                        R.id.buttonAdd -> {
                            addToShoppingListListener(product, true, oldQuantity, ChangeQuantityVariant.CHANGE_PLUS)
                        }
                        R.id.buttonRemove -> {
                            removeFromShoppingListListener(product, oldQuantity, ChangeQuantityVariant.CHANGE_MINUS)
                        }
                        R.id.imageViewAddToFavorite -> {
                            addToFavoriteClickListener(product)
                        }
                    }
                }
        ).apply {
            items = ArrayList()
            // The delegate has to be registered with delegatesManager, or rows of its view type
            // could not be created or bound.
            delegatesManager.addDelegate(this)
        }
        delegatesManager.addDelegate(ActionsHeaderDelegate(
            startActionClickListener = sortClickListener,
            endActionClickListener = filterClickListener
        ))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The superclass first sends the bind to the delegate that owns the item. Only then is the
        // listener told the position, so a page load it starts runs after the row is bound.
        super.onBindViewHolder(holder, position, payloads)

        bindViewHolderListener?.invoke(position)
    }
}
