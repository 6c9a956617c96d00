/*
 * Drives the cart screen's list of mixed item types. AsyncListDiffer diffs new lists on a
 * background thread using the callback passed to the superclass. Each position is routed to the
 * first registered delegate that accepts its type. The constructor's callbacks are forwarded to
 * the delegates that need them. After every bind, full or partial, an optional listener learns the
 * bound position. Rows are replaced wholesale by assigning the items property, as CartController
 * does.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.CartBannerTapeEntity
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.EmptyCartItem
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.model.OrderPointsItem
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.PromocodeListDelegate
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.TitleForCartDelegate
import ru.sylavan.app.presentation.main.shoppinglist.main.adapter.TotalListInfoDelegate

class CartAdapter(
    selectedPurchaseMethodBlock: () -> Int,
    onRepeatListClick: () -> Unit,
    onCheckedStateChanged: (LocalProduct, CartItemAction, Boolean, Double?, ChangeQuantityVariant) -> Unit,
    onGoToShopClicked: () -> Unit,
    onLocalProductClicked: (LocalProduct) -> Unit,
    cakeTitleOnClickListener: (LocalProduct) -> Unit,
    addOrRemoveFavoritesClickListener: (LocalProduct, Boolean) -> Unit,
    onItemFindChangesClickListener: (LocalProduct) -> Unit,
    onServiceFeeClick: () -> Unit,
    productLimitEventListener: () -> Unit,
    onFindReplacementsClick: (eanCode: String?) -> Unit,
    cartBannerDelegateParameters: CartBannerDelegateParameters? = null,
    isBottomToolbarVisibleBlock: () -> Boolean,
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

    /**
     * Decides whether two entries are the same row, which lets DiffUtil choose between update,
     * move, insert and remove. Products, groups and banner tapes compare via isSame. Every other
     * listed type matches any entry of the same type. For example, a HeaderItem with new text
     * pairs with any HeaderItem and is rebound rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Identical references are always the same row, whatever their type.
        if (oldItem === newItem) return true
        if (oldItem is LocalProduct && newItem is LocalProduct) {
            return oldItem.isSame(newItem)
        }
        if (oldItem is CartGroup && newItem is CartGroup) {
            return oldItem.isSame(newItem)
        }
        if (oldItem is HeaderItem && newItem is HeaderItem) {
            return true
        }
        if (oldItem is InfoBlockItem && newItem is InfoBlockItem) {
            return true
        }
        if (oldItem is TotalListInfoItem && newItem is TotalListInfoItem) {
            return true
        }
        if (oldItem is ClickableTextItem && newItem is ClickableTextItem) {
            return true
        }
        if (oldItem is ActionWithTitleItem && newItem is ActionWithTitleItem) {
            return true
        }
        if (oldItem is ProductAdditionalInfoItem && newItem is ProductAdditionalInfoItem) {
            return true
        }
        if (oldItem is EmptyCartItem && newItem is EmptyCartItem) {
            return true
        }
        if (oldItem is CartDataEntity && newItem is CartDataEntity) {
            return true
        }
        // Matches a list entry such as the promo code collection, regardless of its contents.
        if (oldItem is List<*> && newItem is List<*>) {
            return true
        }
        if (oldItem is OrderPointsItem && newItem is OrderPointsItem) {
            return true
        }

        if (oldItem is CartBannerTapeEntity && newItem is CartBannerTapeEntity) {
            return oldItem.isSame(newItem)
        }

        // Entries of different types never match, so a change of type at a spot becomes a remove
        // plus an insert.
        return false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Relies on each type's equals. For a class without value equality this compares
        // references, so a fresh but equal-looking object counts as changed.
        return oldItem == newItem
    }

    // A non-null payload makes changed items rebind in place
    override fun getChangePayload(oldItem: Any, newItem: Any): Any {
        return Any()
    }

}) {

    init {
        // Starts from an empty list so the adapter has items to count before the first buildList.
        items = mutableListOf()

        // Delegates are asked in the order added here, and the first whose isForViewType accepts
        // an item renders it.
        delegatesManager.addDelegate(SpaceDelegate())
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(ProductAdditionalInfoDelegate())
        delegatesManager.addDelegate(PromocodeListDelegate())
        delegatesManager.addDelegate(ActionWithTitleDelegate())
        delegatesManager.addDelegate(OrderPointsDelegate())
        // Product rows get the constructor's product callbacks; onCheckedStateChanged is passed on
        // under the name onCartItemsChanged.
        delegatesManager.addDelegate(
            LocalProductDelegate2(
                onCartItemsChanged = onCheckedStateChanged,
                onClickListener = onLocalProductClicked,
                cakeTitleOnClickListener = cakeTitleOnClickListener,
                addOrRemoveFavoritesClickListener = addOrRemoveFavoritesClickListener,
                onItemFindChangesClickListener = onItemFindChangesClickListener,
                productLimitEventListener = productLimitEventListener,
                onFindReplacementsClick = onFindReplacementsClick,
                isBottomToolbarVisibleBlock = isBottomToolbarVisibleBlock
            )
        )
        delegatesManager.addDelegate(DisclaimerItemDelegate())
        delegatesManager.addDelegate(TotalListInfoDelegate())
        delegatesManager.addDelegate(EmptyCartDelegate(onShowCatalogClicked = onGoToShopClicked))
        // The ClickableTextItem button triggers the repeat-list callback.
        delegatesManager.addDelegate(ClickableTextDelegate(itemClickListener = onRepeatListClick))
        delegatesManager.addDelegate(
            TitleForCartDelegate(
                selectedPurchaseMethodBlock = selectedPurchaseMethodBlock,
                itemClickListener = onServiceFeeClick
            )
        )
        delegatesManager.addDelegate(SpaceDelegate())
    }

    // Optional hook, null by default, that the caller sets to learn each bound position.
    var bindViewHolderListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Runs after the delegate has bound the row, including payload binds caused by
        // getChangePayload, so it also fires on in-place updates.
        bindViewHolderListener?.invoke(position)
    }

}
