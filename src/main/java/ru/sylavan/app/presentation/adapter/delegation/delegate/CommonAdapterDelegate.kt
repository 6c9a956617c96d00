/*
 * Adapter delegate that claims the list items whose runtime class matches the model class of its
 * ViewType, and builds their holders through ViewHolderFactory, keyed by the view type's ordinal.
 * Binding is left to CommonViewHolder.bindView. The constructor callbacks are handed to every
 * holder at creation. The click and quantity listeners are wrapped in non-null lambdas that do
 * nothing while the listener is null. One recycledHolder LiveData is shared by all holders this
 * delegate creates and is updated from onViewRecycled.
 */
package ru.sylavan.app.presentation.adapter.delegation.delegate

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ViewHolderFactory
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.extensions.getScreenWidth
import ru.sylavan.app.util.SingleLiveEvent

open class CommonAdapterDelegate(
        val viewType: ViewType,
        val cellWidthType: CellWidthType? = null,
        val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)? = null,
        val trackEventListener: ((String, Map<String, String>) -> Unit)? = null,
        val productLimitEventListener: (() -> Unit)? = null,
        val refreshProductsEvent: SingleLiveEvent<Any>? = null,
        val showPickerEventListener: ((ProductEntityWithBadgeCacheData, Boolean) -> Unit)? = null,
        val changeProductQuantityListener: ((ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit)? = null,
        val onViewClickListener: ((View?, Any) -> Unit)? = null,
        val lifecycleOwner: (() -> LifecycleOwner)? = null
) : AdapterDelegate<List<Any>>() {

    /**
     * This same instance is passed to the factory as viewHolderRecyclingEvents for every holder,
     * so anything observing it is told each time one of this delegate's holders is recycled.
     */
    val recycledHolder = MutableLiveData<RecyclerView.ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolderFactory.create(
            viewTypeOrdinal = viewType.ordinal,
            parent = parent,
            cellWidthType = cellWidthType,
            ageRestrictionCheck = ageRestrictionCheck,
            productLimitEventListener = productLimitEventListener,
            trackEventListener = trackEventListener,
            viewHolderRecyclingEvents = recycledHolder,
            refreshProductsEvent = refreshProductsEvent,
            changeProductQuantityListener = { product, isGoWhBought, quantity, variant ->
                changeProductQuantityListener?.invoke(product, isGoWhBought, quantity, variant)
            },
            onViewClick = { view, item ->
                onViewClickListener?.invoke(view, item)
            },
            showPickerEventListener = showPickerEventListener,
            layoutParamsBlock = { view ->
                // Only tape cells get a width derived from the screen width
                when (cellWidthType) {
                    // The when covers every enum constant plus null, so adding a CellWidthType
                    // value forces a decision here; a null result skips the let block and keeps
                    // the layout's own width.
                    CellWidthType.HALF_SCREEN_GRID_CELL, null -> null
                    CellWidthType.TAPE_CELL -> cellWidthType.density
                }?.let { density ->
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    // Width is the screen width divided by density, minus both horizontal margins,
                    // truncated by toInt; e.g. screen 1080 with density 2.5 gives 432, and margins
                    // of 16 and 16 leave 400.
                    layoutParams.width = (view
                            .getScreenWidth() / density - layoutParams.leftMargin - layoutParams.rightMargin)
                            .toInt()
                    // Assigning the params back makes the view request a new layout; changing the
                    // width field alone would not.
                    view.layoutParams = layoutParams
                }
            },
            lifecycleOwner = lifecycleOwner
    )

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // setValue notifies active observers at once, so they see the holder before the superclass
        // handles the recycling.
        recycledHolder.value = holder
        super.onViewRecycled(holder)
    }

    /**
     * Exact class equality, so a subclass of the model class is not claimed by this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
            items[position].javaClass == viewType.model

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        (holder as? CommonViewHolder)?.bindView(items[position])
    }
}
