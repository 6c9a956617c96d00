/*
 * Shows a store's services as a headed, horizontally scrolling nested list inside the store
 * screen. Each holder builds one ServiceAdapter and configures its RecyclerView once, at creation.
 * On bind, the holder refills that adapter from the item and then restores the scroll position. On
 * recycle, it saves the position and then drops the item. The ScrollStateHolder keys positions by
 * the holder's getScrollStateKey, so scrolling is kept across rebinds for the same services list.
 */
package ru.sylavan.app.presentation.stores.store.adapter.services

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.stores.model.ServicesContainerItem
import ru.sylavan.app.presentation.stores.store.adapter.services.adapter.ServiceAdapter

class ServicesContainerDelegate(
    val clickListener: (ServiceDomain) -> Unit,
    val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ServicesViewHolder(parent.inflate(R.layout.li_recycler_with_header), scrollStateHolder)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ServicesViewHolder).apply {
            // Must run before servicesItem is cleared. The key comes from servicesItem, and after
            // clearing it would become "0", so the position would be saved under the wrong key.
            scrollStateHolder.saveScrollState(containerView.findViewById<RecyclerView>(R.id.recycler)!!, this)
            servicesItem = null
        }
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ServicesContainerItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as ServicesContainerItem
        (holder as ServicesViewHolder).apply {
            // Set first, because restoreScrollState below reads the key derived from this item.
            servicesItem = item
            containerView.findViewById<AppCompatTextView>(R.id.headerTitle)!!.setText(R.string.services_in_store)
            containerView.findViewById<View>(R.id.actionButton).visibleOrGone(false)
            (serviceAdapter.items!! as MutableList<Any>).apply {
                clear()
                addAll(item.services)
            }
            // The list was changed directly, so the inner adapter is told to redraw everything.
            serviceAdapter.notifyDataSetChanged()

            // Restores after the new services are in place, so the saved position applies to the
            // current content.
            scrollStateHolder.restoreScrollState(containerView.findViewById<RecyclerView>(R.id.recycler)!!, this)
        }
    }

    inner class ServicesViewHolder(
        val containerView: View,
        val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(containerView), ScrollStateHolder.ScrollStateKeyProvider {
        /**
         * Holds the bound item only between bind and recycle. The scroll key is read from it.
         */
        var servicesItem: ServicesContainerItem? = null
        val serviceAdapter = ServiceAdapter(clickListener)

        init {
            // created but not attached to the list
            StartSnapHelper()
            containerView.findViewById<RecyclerView>(R.id.recycler)!!.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = serviceAdapter
                addItemDecoration(
                    OffsetsDecorator(
                        offsetPixels = resources.getDimensionPixelSize(R.dimen.recipes_filters_margin),
                        edgeStartOffsetPixels = resources.getDimensionPixelSize(R.dimen.margin_medium),
                        isHorizontal = true
                    )
                )
                scrollStateHolder.setupRecyclerView(this, this@ServicesViewHolder)

                // Copies the existing ConstraintLayout params and changes only the top margin to
                // margin_large. The cast requires the recycler's parent in li_recycler_with_header
                // to be a ConstraintLayout.
                layoutParams = ConstraintLayout.LayoutParams(layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.setMargins(0, resources.getDimensionPixelSize(R.dimen.margin_large), 0, 0)
                }
            }
        }

        /**
         * Kotlin's nullable hashCode gives 0 for null, so an unbound holder gets the key "0". Two
         * equal service lists produce the same key and therefore share one saved position.
         */
        override fun getScrollStateKey() = (servicesItem?.services.hashCode()).toString()
    }
}
