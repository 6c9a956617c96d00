/*
 * Builds the adapter delegate for product rows of an online order and provides helpers that bind
 * the maximum and previous price views. For each created holder it makes a blurred preview state
 * object backed by a per-holder recycling LiveData. It then attaches the like, basket and
 * whole-row click listeners, each given the optional age restriction check. Next it registers
 * ProductSelectAction as the recycle callback and installs ProductPreviewBinder as the bind block.
 * bindMaxPrice and bindPreviousPrice set text and visibility from the product's fields.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.Job
import app.order.listeners.ActionClickListener
import app.order.listeners.AgeRestrictedDetailClickListener
import app.order.listeners.AgeRestrictedOrderClickListener
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.util.SingleLiveEvent

/**
 * purchaseMethode is forwarded unchanged as the binder's receivingMethodCode; ageRestrictionCheck,
 * null or not, is passed as is to all three click listeners.
 */
fun productDelegate(
    purchaseMethode: Int,
    onProductClickListener: (product: OnlineProduct) -> Unit,
    addOrRemoveFavoritesClickListener: (product: OnlineProduct, isLiked: Boolean) -> Unit,
    addOrRemoveBasketClickListener: (product: OnlineProduct, inBasket: Boolean) -> Unit,
    ageRestrictionCheck: ((isAdultSpecified: IsAdultSpecified, onAllowed: () -> Unit) -> Boolean)?,
    refreshProductsEvent: SingleLiveEvent<*>,
): AdapterDelegate<List<OnlineOrderItem>> {
    return adapterDelegateViewBinding<OnlineProduct, OnlineOrderItem, LiOnlineOrderDetailsBinding>(
        viewBinding = ProductInflater,
        on = ProductPredicate,
        block = {
            val viewHolderRecyclingEvents = MutableLiveData<RecyclerView.ViewHolder>()

            val blurredPreviewViewHolderDelegate = object : BlurredPreviewViewHolder {
                override var imagePreviewDrawable: Drawable? = null
                override var blurJob: Job? = null
                override var isPreviewImageVisible: Boolean = false
                override var refreshProductEventObserver: Observer<*>? = null
                override var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>? = null
                override val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder> = viewHolderRecyclingEvents
                override val refreshProductsEvent: SingleLiveEvent<*> = refreshProductsEvent
            }

            val viewHolder = this

            with(viewHolder.binding) {
                // Listeners are set once when the holder is created, not on each bind; they get
                // the holder rather than an item, so any item they read is the one bound at click
                // time.
                orderDetailProductLikeIcon.setOnClickListener(
                    ActionClickListener(
                        ageRestrictionCheck = ageRestrictionCheck,
                        viewHolder = viewHolder,
                        addOrRemoveFavoritesClickListener = addOrRemoveFavoritesClickListener,
                    ),
                )

                orderDetailProductCartIcon.setOnClickListener(
                    AgeRestrictedOrderClickListener(
                        ageRestrictionCheck = ageRestrictionCheck,
                        viewHolder = viewHolder,
                        addOrRemoveBasketClickListener = addOrRemoveBasketClickListener,
                    ),
                )

                root.setOnClickListener(
                    AgeRestrictedDetailClickListener(
                        ageRestrictionCheck = ageRestrictionCheck,
                        viewHolder = viewHolder,
                        onDetailsClickListener = onProductClickListener,
                    ),
                )

                // Colors are resolved once per holder; regular_grey, kept in imageCircleColor,
                // becomes the unavailable text color and black the available one.
                val imageCircleColor = ContextCompat.getColor(root.context, R.color.regular_grey)
                val activeTextColor = ContextCompat.getColor(root.context, R.color.black)
                // The recycle callback gets the holder and the same LiveData that the blur state
                // exposes.
                viewHolder.onViewRecycled(ProductSelectAction(viewHolderRecyclingEvents, viewHolder))
                viewHolder.bind(
                    ProductPreviewBinder(
                        holder = viewHolder,
                        availableTextColor = activeTextColor,
                        unavailableTextColor = imageCircleColor,
                        blurredPreviewHolder = blurredPreviewViewHolderDelegate,
                        receivingMethodCode = purchaseMethode,
                    ),
                )
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

/**
 * Shows the max price only when priceMax is above zero; null counts as 0, so null, zero or
 * negative values hide the view. A non-null value is passed through formatKopecksToRub into
 * online_order_max_price, so text is set even for a hidden zero, and null leaves it null.
 */
fun bindMaxPrice(
    binding: LiOnlineOrderDetailsBinding,
    holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    product: OnlineProduct,
) {
    binding.orderDetailProductMaxPrice.apply {
        visibility = if ((product.priceMax ?: 0) > 0) View.VISIBLE else View.GONE
        text = product.priceMax?.let {
            holder.context.getString(R.string.online_order_max_price, NumbersFormatter.formatKopecksToRub(it))
        }
    }
}

fun bindPreviousPrice(
    binding: LiOnlineOrderDetailsBinding,
    holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    product: OnlineProduct,
) {
    // Previous price and quantity show only when all hold: activeText is null or blank,
    // productQuantity differs from totalProductQuantity, productQuantity is non-null and not
    // blank, and basketTotalPrice is non-null. For example, quantity "2" against total "3" with a
    // basket price and no active text shows both, while a null quantity fails the isBlank() ==
    // false check.
    val chooseDefaultQuantity: Boolean = product.activeText.isNullOrBlank() &&
            (product.productQuantity != product.totalProductQuantity) &&
            product.productQuantity?.isBlank() == false &&
            product.basketTotalPrice != null

    binding.orderDetailProductPreviousPrice.apply {
        // basketTotalPrice is converted with toInt() before formatting, and its text is set even
        // when the flag hides the view.
        text = product.basketTotalPrice?.let {
            holder.context.getString(
                R.string.online_order_previous_price,
                NumbersFormatter.formatKopecksToRub(it.toInt()),
            )
        }
        visibility = if (!chooseDefaultQuantity) View.GONE else View.VISIBLE
    }

    binding.orderDetailProductPreviousQuantity.apply {
        // The quantity view follows the same flag and shows productQuantity unchanged.
        visibleOrGone(chooseDefaultQuantity)
        text = product.productQuantity
    }
}
