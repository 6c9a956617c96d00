/*
 * Renders a feed section for each ProductsFeedItem: a header title, a show-all action, and a
 * nested horizontal list of products. Each FeedViewHolder creates its own ProductsAdapter, layout
 * manager, decoration and snap helper once, at construction. Binding then only swaps the product
 * data and restores the row's scroll position through the shared ScrollStateHolder. Recycling
 * saves that position before clearing feedItem. The order matters because the scroll key comes
 * from feedItem.
 */
package ru.sylavan.app.presentation.base.list.productsfeed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.model.ProductsFeedItem

class ProductsFeedDelegate(
    private val productClickListener: (ShortProduct, Int) -> Unit,
    private val showAllClickListener: (feedItem: ProductsFeedItem) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ProductsFeedItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ProductsFeedItem
        val binding = (holder as FeedViewHolder)
        // feedItem is set before restoreScrollState at the end of bind, so the restore uses this
        // item's key.
        binding.feedItem = item

        binding.containerView.findViewById<AppCompatTextView>(R.id.headerTitle)!!.text = item.name
        binding.containerView.findViewById<TextView>(R.id.actionButton)!!.setOnClickListener {
            showAllClickListener(item)
        }

        // The nested adapter's own list is refilled in place rather than replaced. requireNotNull
        // throws IllegalArgumentException if the feed item has no products.
        binding.adapter.items!!.let {
            (it as MutableList).clear()
            it.addAll(requireNotNull(item.products))
        }
        // Refreshes the whole nested row, since its contents were swapped without finer change
        // notifications.
        binding.adapter.notifyDataSetChanged()

        with(binding.containerView.findViewById<RecyclerView>(R.id.recycler)!!) {
            scrollStateHolder.restoreScrollState(this, binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        FeedViewHolder(parent.inflate(R.layout.li_recycler_with_header), scrollStateHolder)

    /**
     * Saves the scroll position while feedItem still holds the old item, and only then clears it.
     * Clearing first would save the position under the "null" key.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        with(holder as FeedViewHolder) {
            with(containerView.findViewById<RecyclerView>(R.id.recycler)!!) {
                scrollStateHolder.saveScrollState(this, holder)
            }
            feedItem = null
        }
    }

    inner class FeedViewHolder(
        val containerView: View,
        val scrollStateHolder: ScrollStateHolder
    ) :
        RecyclerView.ViewHolder(containerView), ScrollStateHolder.ScrollStateKeyProvider {

        var feedItem: ProductsFeedItem? = null
        /**
         * The holder is an inner class so it can pass the outer delegate's productClickListener to
         * its own adapter.
         */
        val adapter = ProductsAdapter(productClickListener)
        val snapHelper = StartSnapHelper()

        init {
            containerView.findViewById<RecyclerView>(R.id.recycler)!!.run {
                // The nested row gets a horizontal layout manager, spacing from OffsetsDecorator,
                // and a StartSnapHelper. These are attached once here, not on every bind.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@FeedViewHolder.adapter
                val defaultItemMargin =
                    containerView.resources.getDimensionPixelSize(R.dimen.products_feed_items_offset)
                val screenMargin =
                    containerView.resources.getDimensionPixelSize(R.dimen.margin_large)
                addItemDecoration(OffsetsDecorator(defaultItemMargin, screenMargin, isHorizontal = true))
                scrollStateHolder.setupRecyclerView(this, this@FeedViewHolder)
                snapHelper.attachToRecyclerView(this)
                // Both flags let the nested row draw outside its own bounds and into its padding,
                // so the edge items are not cut off by the screen margins.
                clipChildren = false
                clipToPadding = false
            }

        }

        /**
         * The key is the string form of feedItem's hashCode, or "null" when no item is bound.
         * Items with equal hash codes therefore share one saved scroll position.
         */
        override fun getScrollStateKey() = "${feedItem?.hashCode()}"
    }
}
