/*
 * Builds a CommonViewHolder for a view type number. The number selects a ViewType constant, and
 * that constant's viewHolderFactoryBlock receives every parent, sizing, listener and event
 * argument and builds the holder. Callbacks for limits, tracking and layout are optional and
 * default to null.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.util.SingleLiveEvent

class ViewHolderFactory {
    companion object {
        fun create(
            viewTypeOrdinal: Int,
            parent: ViewGroup,
            cellWidthType: CellWidthType?,
            ageRestrictionCheck: ((isAdultSpecified: IsAdultSpecified, action: () -> Unit) -> Boolean)?,
            productLimitEventListener: (() -> Unit)? = null,
            trackEventListener: ((key: String, value: Map<String, String>) -> Unit)? = null,
            viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>,
            refreshProductsEvent: SingleLiveEvent<Any>?,
            changeProductQuantityListener: (
                (
                model: ProductEntityWithBadgeCacheData,
                forceShowPicker: Boolean,
                number: Double,
                variant: ChangeQuantityVariant
            ) -> Unit),
            onViewClick: (view: View, data: Any) -> Unit,
            showPickerEventListener: ((model: ProductEntityWithBadgeCacheData, show: Boolean) -> Unit)?,
            layoutParamsBlock: ((layoutParams: View) -> Unit)? = null,
            lifecycleOwner: (() -> LifecycleOwner)?
        ): CommonViewHolder {
            // viewTypeOrdinal indexes ViewType.values(), so it must be a valid ordinal; any other
            // value throws ArrayIndexOutOfBoundsException. Arguments are passed by position in the
            // block's own order, which differs from this method's parameter order.
            return ViewType.values()[viewTypeOrdinal].viewHolderFactoryBlock.invoke(
                parent, cellWidthType, productLimitEventListener, trackEventListener,
                layoutParamsBlock, ageRestrictionCheck, viewHolderRecyclingEvents, refreshProductsEvent,
                changeProductQuantityListener, onViewClick, showPickerEventListener, lifecycleOwner
            )
        }
    }
}
