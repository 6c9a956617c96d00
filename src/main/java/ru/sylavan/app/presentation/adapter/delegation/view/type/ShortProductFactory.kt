/*
 * Builds product rows typed as CommonViewHolder. Each invoke inflates a new RowGoodsBinding and
 * constructs a ShortProductViewHolder with isOnlineContext set to false. Nearly every constructor
 * argument is forwarded under the holder's own parameter names, so all holders from one factory
 * share the same listeners, recycling LiveData, refresh event and lifecycle provider.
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

class ShortProductFactory(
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
        // The parent is used only for context and layout params; with attachToRoot false the
        // RecyclerView attaches the view later.
        val binding = RowGoodsBinding.inflate(layoutInflater, parent, false)
        // The two nullable click callbacks are replaced by the EmptyAction and NoOpProductCallback
        // singletons, so the holder always receives non-null listeners for those. The other
        // nullable inputs are forwarded as they are, possibly null.
        return ShortProductViewHolder(
            binding,
            isOnlineContext = false,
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
