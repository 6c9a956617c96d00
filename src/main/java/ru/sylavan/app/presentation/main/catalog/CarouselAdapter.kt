/*
 * Shows carousels through one CarouselAdapterDelegate and passes it the view type and every
 * callback given to the constructor. List updates are diffed in the background by the callback
 * below. Two entries count as the same row if they are the same instance, or if both are
 * CarouselEntityWithCacheData with an equal type. Contents are compared with equals, and no change
 * payload is sent.
 */
package ru.sylavan.app.presentation.main.catalog

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.adapter.delegation.delegate.CarouselAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselAdapter(
    private val addToShoppingListListener: (ProductEntity, Boolean, EcommerceProductParams) -> Unit,
    private val removeFromShoppingListListener: (ProductEntity, EcommerceProductParams) -> Unit,
    private val addToFavoriteClickListener: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams) -> Unit,
    private val itemClickListener: (ProductEntity) -> Unit,
    private val carouselViewType: CarouselViewType,
    private val showProductCardCallback: ((List<ProductEntity>, EcommerceProductParams) -> Unit)? = null,
    private val productLimitEventListener: (() -> Unit)? = null
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Checking the reference first means any value matches itself, whatever its class.
            if (oldItem === newItem) return true
            // Any other pair that is not two carousel entities counts as different rows, so the
            // differ removes one and inserts the other.
            if (oldItem !is CarouselEntityWithCacheData || newItem !is CarouselEntityWithCacheData) return false

            // Rows match by type alone. For example, old [A of type X] and new [A' of type X] diff
            // as a change to one row, not as a removal and an insert.
            return oldItem.type == newItem.type
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Relies on the items' own equals, so a row is redrawn only when that reports a
            // difference.
            return oldItem == newItem
        }

        /**
         * With no payload, a changed row gets a full rebind.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
    }
) {
    init {
        // Starts with an empty list so that items is never null before the first update.
        items = ArrayList<Any>()
        delegatesManager.addDelegate(
            CarouselAdapterDelegate(
                carouselViewType = carouselViewType,
                density = 2.5f,
                addToShoppingListListener = addToShoppingListListener,
                removeFromShoppingListListener = removeFromShoppingListListener,
                addToFavoriteClickListener = addToFavoriteClickListener,
                itemClickListener = itemClickListener,
                showProductCardCallback = showProductCardCallback,
                productLimitEventListener = productLimitEventListener
            )
        )
    }
}
