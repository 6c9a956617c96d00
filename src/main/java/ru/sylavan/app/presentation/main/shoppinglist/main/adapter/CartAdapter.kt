/*
 * Drives the cart RecyclerView from a list of mixed item types, diffed off the main thread by
 * AsyncListDifferDelegationAdapter. The DiffUtil callback decides which old and new rows are the
 * same item, and the registered delegates each claim one item type and bind it. The constructor
 * lambdas are handed to the delegates that raise them. CartController builds the list and passes
 * it to setItems. bindViewHolderListener reports each bound position to the caller.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.EmptyCartItem
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.InfoBlockDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.model.OrderPointsItem

class CartAdapter(
    onRepeatListClick: () -> Unit,
    onCheckedStateChanged: (product: LocalProduct, cartItemAction: CartItemAction, isChecked: Boolean, quantity: Double?, variant: ChangeQuantityVariant) -> Unit,
    onGoToShopClicked: () -> Unit,
    onLocalProductClicked: (LocalProduct) -> Unit,
    cakeTitleOnClickListener: (item: LocalProduct) -> Unit,
    addOrRemoveFavoritesClickListener: (item: LocalProduct, isFavorite: Boolean) -> Unit,
    onItemFindChangesClickListener: (localProduct: LocalProduct) -> Unit,
    productLimitEventListener: () -> Unit,
    selectedPurchaseMethodBlock: () -> Int,
    onServiceFeeClick: () -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Products and groups match through isSame, and the types listed below match by type
         * alone. Any type not listed matches only when it is the same instance. DiffUtil then sees
         * a new instance of such a type as one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            
            return when {
                oldItem === newItem -> true
                oldItem is LocalProduct && newItem is LocalProduct -> {
                    oldItem.isSame(newItem)
                }
                oldItem is CartGroup && newItem is CartGroup -> {
                    oldItem.isSame(newItem)
                }
                // Any HeaderItem matches any other HeaderItem, so a changed header counts as the
                // same row, and areContentsTheSame decides whether it is rebound.
                oldItem is HeaderItem && newItem is HeaderItem -> true
                oldItem is InfoBlockItem && newItem is InfoBlockItem -> true
                oldItem is TotalListInfoItem && newItem is TotalListInfoItem -> true
                oldItem is ClickableTextItem && newItem is ClickableTextItem -> true
                oldItem is ActionWithTitleItem && newItem is ActionWithTitleItem -> true
                oldItem is ProductAdditionalInfoItem && newItem is ProductAdditionalInfoItem -> true
                oldItem is EmptyCartItem && newItem is EmptyCartItem -> true
                oldItem is CartDataEntity && newItem is CartDataEntity -> true
                oldItem is List<*> && newItem is List<*> -> true
                oldItem is OrderPointsItem && newItem is OrderPointsItem -> true
                else -> false
            }

        }

        /**
         * This suppresses the lint warning about == on Any. Equality here is whatever each item
         * type defines.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        /**
         * Returning no payload makes every changed row rebind in full instead of taking a partial
         * update.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return null
        }

    }
) {
    init {

        // Starts the differ with an empty list until CartController.buildList submits the real
        // one.
        setItems(mutableListOf())

        // The manager gives an item to the first delegate, in the order added, whose isForViewType
        // returns true. This order decides the delegate for any type that more than one delegate
        // claims.
        with(delegatesManager) {
            addDelegate(SpaceDelegate())
            addDelegate(HeaderDelegate())
            addDelegate(ProductAdditionalInfoDelegate())
            addDelegate(PromocodeListDelegate())
            addDelegate(ActionWithTitleDelegate())
            addDelegate(OrderPointsDelegate())
            addDelegate(
                LocalProductDelegate2(
                    onCartItemsChanged = onCheckedStateChanged,
                    onClickListener = onLocalProductClicked,
                    cakeTitleOnClickListener = cakeTitleOnClickListener,
                    addOrRemoveFavoritesClickListener = addOrRemoveFavoritesClickListener,
                    onItemFindChangesClickListener = onItemFindChangesClickListener,
                    productLimitEventListener = productLimitEventListener
                )
            )
            addDelegate(DisclaimerItemDelegate())
            addDelegate(InfoBlockDelegate())
            addDelegate(TotalListInfoDelegate())
            addDelegate(EmptyCartDelegate(onGoToShopClicked))
            addDelegate(ClickableTextDelegate(onRepeatListClick))
            addDelegate(TitleForCartDelegate(selectedPurchaseMethodBlock, onServiceFeeClick))
        }
    }

    // It runs after each bind with that row's adapter position. When it is null, nothing is
    // reported.
    var bindViewHolderListener: ((Int) -> Unit)? = null


    // RecyclerView sends binds through this payload overload, so the listener also fires for
    // rebinds caused by diff updates.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        bindViewHolderListener?.invoke(position)
    }
}
