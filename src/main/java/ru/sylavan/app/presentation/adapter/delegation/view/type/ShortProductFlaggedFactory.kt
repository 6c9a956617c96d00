/*
 * Builds product rows the same way as ShortProductFactory, but passes isOnlineContext as true.
 * Each invoke inflates a fresh RowGoodsBinding from the parent's context and returns a
 * ShortProductViewHolder. Every holder made by one factory shares its callbacks, the recycling
 * LiveData, the refresh event and the lifecycle owner provider.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.RowGoodsBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.util.SingleLiveEvent

class ShortProductFlaggedFactory(
    private val parent: ViewGroup,
    private val onRetryClick: (() -> Unit)?,
    private val onProductClick: ((ProductEntityWithBadgeCacheData, Boolean) -> Unit)?,
    private val widthType: CellWidthType?,
    private val adultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val onAnalytics: ((String, Map<String, String>) -> Unit)?,
    private val holderState: LiveData<RecyclerView.ViewHolder>,
    private val singleEvent: SingleLiveEvent<Any>?,
    private val onQuantityChange: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    private val onViewClick: (View, Any) -> Unit,
    private val lifecycleOwnerProvider: (() -> LifecycleOwner)?,
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params here.
        val binding = RowGoodsBinding.inflate(layoutInflater, parent, false)
        // A null onRetryClick falls back to EmptyAction and a null onProductClick falls back to
        // NoOpProductCallback, so calling those listeners is then a no-op. The remaining nullable
        // arguments pass through unchanged.
        return ShortProductViewHolder(
            binding,
            isOnlineContext = true,
            cellWidthType = widthType,
            ageRestrictionCheck = adultCheck,
            trackEventListener = onAnalytics,
            productLimitEventListener = onRetryClick ?: EmptyAction,
            viewHolderRecyclingEvents = holderState,
            refreshProductsEvent = singleEvent,
            productQuantityListener = onQuantityChange,
            onViewClick = onViewClick,
            showPickerEventListener = onProductClick ?: NoOpProductCallback,
            lifecycleOwner = lifecycleOwnerProvider,
        )
    }
}
