/*
 * Adapter for a horizontal product row that holds one CommonAdapterDelegate, configured once in
 * the constructor. The row view type is read from getPurchaseMethod only at construction, so a
 * later change of receiving method needs a new adapter. Card and favourite clicks are routed by
 * view id to the matching listener. The other callbacks and the lifecycle owner supplier go to the
 * delegate unchanged. Items start as an empty mutable list.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import androidx.lifecycle.LifecycleOwner
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.SingleLiveEvent

class CarouselAdapter(
    ageRestrictionCheck: ((isAdultSpecified: IsAdultSpecified, isPermitted: () -> Unit) -> Boolean)?,
    cellWidthType: CellWidthType,

    itemClickListener: ((product: ProductEntity) -> Unit)? = null,
    changeProductQuantityListener: ((productEntity: ProductEntityWithBadgeCacheData,
                                     isProductState: Boolean, productCount: Double,
                                     changeQuantityVariant: ChangeQuantityVariant) -> Unit)? = null,
    addToFavoriteClickListener: ((product: ProductEntity) -> Unit)? = null,
    getPurchaseMethod: () -> Int,
    productLimitEventListener: (() -> Unit)? = null,
    refreshProductsEvent: SingleLiveEvent<Any> ,
    showPickerEventListener: (item: ProductEntityWithBadgeCacheData, status_onStock: Boolean) -> Unit,
    lifecycleOwner: () -> LifecycleOwner,
) : ListDelegationAdapter<List<Any>>() {
    init {
        // A mutable list lets callers clear and refill items in place and then notify.
        items = mutableListOf()
        // Row layout depends on the selected receiving method
        val viewType = if (getPurchaseMethod() == SelectedReceivingMethod.HYPERMARKET.code)
            ViewType.ROW_GOODS_MARKET else
            ViewType.ROW_GOODS_DELIVERY
        val productAdapter = CommonAdapterDelegate(
            viewType = viewType,
            cellWidthType = cellWidthType,
            ageRestrictionCheck = ageRestrictionCheck,
            onViewClickListener = { view, item ->
                // Clicks on the card open the product, clicks on the heart add it to favorites
                if (item is ProductEntityWithBadgeCacheData) {
                    // A null view, any other view id or an item of another type triggers nothing,
                    // and the listeners receive the wrapped ProductEntity in item.item.
                    when (view?.id) {
                        R.id.generalView -> itemClickListener?.invoke(item.item)
                        R.id.imageViewAddToFavorite -> addToFavoriteClickListener?.invoke(item.item)
                    }
                }
            },
            productLimitEventListener = productLimitEventListener,
            refreshProductsEvent = refreshProductsEvent,
            showPickerEventListener = showPickerEventListener,
            changeProductQuantityListener = changeProductQuantityListener,
            lifecycleOwner = lifecycleOwner
        )
        // This is the only delegate registered, so every item in the list must be one it accepts.
        delegatesManager.addDelegate(productAdapter)
    }
}
