/*
 * A carousel RecyclerView adapter with one delegate that diffs items asynchronously. Product
 * wrappers count as the same item when isSame holds on their inner products, and categories when
 * their ids match; any other pair matches only if both are the same instance. Clicks on a
 * product's general view or favorite icon reach the matching listener with the inner
 * ProductEntity. Binding hands each item straight to CommonViewHolder.
 */
package ru.sylavan.app.presentation.adapter.delegation

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.CategoryEntityV1
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.util.SingleLiveEvent

class CarouselAdapter(
    ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    viewType: ViewType,
    cellWidthType: CellWidthType? = null,
    itemClickListener: ((item: ProductEntity) -> Unit)? = null,
    changeProductQuantityListener: ((
        item: ProductEntityWithBadgeCacheData,
        isCounterLoading: Boolean,
        quantity: Double,
        changeQuantityVariant: ChangeQuantityVariant
    ) -> Unit)? = null,
    addToFavoriteClickListener: ((item: ProductEntity) -> Unit)? = null,
    productLimitEventListener: (() -> Unit)? = null,
    refreshProductsEvent: SingleLiveEvent<Any>? = null,
    showPickerEventListener: ((item: ProductEntityWithBadgeCacheData, isClickable: Boolean) -> Unit)?,
    lifecycleOwner: (() -> LifecycleOwner)?
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Contents are compared with each item's own equals; the lint warning about equals on Any
         * is suppressed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // A match on the same instance also covers item types with no branch below.
            if (oldItem === newItem)
                return true

            return if (oldItem is ProductEntityWithBadgeCacheData && newItem is ProductEntityWithBadgeCacheData) {
                oldItem.item.isSame(newItem.item)
            } else if (oldItem is CategoryEntityV1 && newItem is CategoryEntityV1) {
                oldItem.id == newItem.id
            } else false
        }

        /**
         * A non-null payload lets RecyclerView update the existing holder in place instead of
         * swapping in a new one with a change animation; the payload object carries no data.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return Any()
        }
    }
) {
    init {
        // An empty list is submitted at construction, before the delegate is registered.
        items = ArrayList()

        // This is the only delegate, so CommonAdapterDelegate has to accept every item put into
        // the list.
        delegatesManager.addDelegate(
            CommonAdapterDelegate(
                viewType = viewType,
                cellWidthType = cellWidthType,
                ageRestrictionCheck = ageRestrictionCheck,
                productLimitEventListener = productLimitEventListener,
                refreshProductsEvent = refreshProductsEvent,
                showPickerEventListener = showPickerEventListener,
                changeProductQuantityListener = changeProductQuantityListener,
                onViewClickListener = { view, item ->
                    when (item) {
                        is ProductEntityWithBadgeCacheData -> {
                            // Only these two view ids are handled; clicks on other views and on
                            // items that are not products are ignored. Both listeners receive the
                            // inner ProductEntity, not the wrapper.
                            when (view?.id) {
                                R.id.generalView -> {
                                    itemClickListener?.invoke(item.item)
                                }

                                R.id.imageViewAddToFavorite -> {
                                    addToFavoriteClickListener?.invoke(item.item)
                                }
                            }
                        }
                    }
                },
                lifecycleOwner = lifecycleOwner
            )
        )
    }

    // Binding skips the delegates manager and passes the item directly to CommonViewHolder; a
    // holder of any other type is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].let { item ->
            (holder as? CommonViewHolder)?.bindView(item)
        }
    }
}
