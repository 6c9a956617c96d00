/*
 * Adapter delegate that shows product preview images inside a pager. Every holder it creates
 * shares one recycling LiveData. onViewRecycled publishes the recycled holder on it, so the
 * blurred-preview logic in BlurredPreviewViewHolder can react. Binding clears the old image and
 * then fetches the item's preview with its adult and active flags.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.coroutines.Job
import ru.sylavan.app.databinding.LiProductPreviewBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.util.SingleLiveEvent

class ProductImageDelegate(
    private val onClickListener: () -> Unit,
    private val refreshProductsEvent: SingleLiveEvent<Any>?,
) : AdapterDelegate<List<Any>>() {
    /**
     * One stream for all holders of this delegate; each value is the holder just recycled.
     */
    private val recyclingEvents = MutableLiveData<RecyclerView.ViewHolder>()

    inner class ProductImageViewHolder(
        val binding: LiProductPreviewBinding,
        override val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>,
        override val refreshProductsEvent: SingleLiveEvent<Any>?
    ) : RecyclerView.ViewHolder(binding.root),
        BlurredPreviewViewHolder {
        // Per-holder state that BlurredPreviewViewHolder requires: the cached drawable, the
        // running blur job and the observers it registers.
        override var imagePreviewDrawable: Drawable? = null
        override var blurJob: Job? = null
        override var isPreviewImageVisible: Boolean = false
        override var refreshProductEventObserver: Observer<*>? = null
        override var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>? = null

        init {
            // A tap anywhere on the item calls the delegate's listener, with no item or position
            // passed.
            binding.root.setOnClickListener { onClickListener() }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiProductPreviewBinding.inflate(layoutInflater, parent, false)
        return ProductImageViewHolder(binding, recyclingEvents, refreshProductsEvent)
    }

    /**
     * The holder is published before the base recycling runs, so observers see it while it is
     * still being recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recyclingEvents.value = holder
        super.onViewRecycled(holder)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ProductPagerPreviewItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as ProductPagerPreviewItem
        val viewHolder = holder as ProductImageViewHolder
        with(viewHolder.binding) {
            // Clearing first keeps a reused holder from showing the previous product's image while
            // the new preview loads.
            imagePreview.setImageDrawable(null)
            with(viewHolder) {
                // fetchPreview resolves inside with(viewHolder). The active check passed in always
                // returns true.
                imagePreview.fetchPreview(item.isAdult, item.isActive, item.url, isActiveBlock = { true })
            }
        }
    }
}
