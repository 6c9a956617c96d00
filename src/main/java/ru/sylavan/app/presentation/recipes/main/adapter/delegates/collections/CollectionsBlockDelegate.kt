/*
 * Shows a header, a "show all" action and a horizontal, start-snapping list of recipe collections.
 * Each ViewHolder owns its nested adapter and configures the inner RecyclerView once, in init.
 * Binding refills that adapter and restores the scroll position through ScrollStateHolder.
 * Recycling saves the position and then clears the bound item. Positions are keyed by the bound
 * item's hash code, so the item must still be set when saving and must be assigned before
 * restoring.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collections

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.collections.adapter.CollectionsAdapter
import ru.sylavan.app.presentation.recipes.model.CollectionsBlockItem

class CollectionsBlockDelegate(
    private val showAllListener: (CollectionsBlockItem) -> Unit,
    private val itemClickListener: (RecipesCollection) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.li_layout_with_header), scrollStateHolder)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        with(holder as ViewHolder) {
            // This save must run before item is cleared, because the key is derived from item.
            scrollStateHolder.saveScrollState(
                containerView.findViewById<RecyclerView>(R.id.recycler)!!,
                this
            )
            item = null
        }
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is CollectionsBlockItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as CollectionsBlockItem
        with(holder as ViewHolder) {
            // Assigned first so that restoreScrollState below reads the key of this block.
            this.item = item
            with(containerView) {
                findViewById<AppCompatTextView>(R.id.headerTitle)!!
                    .setText(R.string.recipes_collection)
                findViewById<AppCompatTextView>(R.id.actionButton)!!.setOnClickListener {
                    showAllListener(item)
                }
            }
            (adapter.items as MutableList<Any>).apply {
                clear()
                addAll(item.collections)
            }
            adapter.notifyDataSetChanged()
            // Restored only after the adapter holds the new collections, so the saved position
            // applies to the refilled list.
            scrollStateHolder.restoreScrollState(
                containerView.findViewById<RecyclerView>(R.id.recycler)!!,
                this
            )
        }
    }

    inner class ViewHolder(
        val containerView: View,
        val scrollStateHolder: ScrollStateHolder
    ) :
        RecyclerView.ViewHolder(containerView),
        ScrollStateHolder.ScrollStateKeyProvider {

        var item: CollectionsBlockItem? = null

        val adapter = CollectionsAdapter(itemClickListener)
        private val snapHelper = StartSnapHelper()

        override fun getScrollStateKey() =
            item.hashCode().toString()

        init {
            // Runs once per holder. Layout manager, adapter, decoration and snapping therefore
            // persist across binds and are never re-added.
            containerView.findViewById<RecyclerView>(R.id.recycler)!!.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter

                // Spacing between items uses the filters margin, while the first item is offset by
                // the medium margin.
                addItemDecoration(
                    OffsetsDecorator(
                        offsetPixels = resources.getDimensionPixelSize(R.dimen.recipes_filters_margin),
                        edgeStartOffsetPixels = resources.getDimensionPixelSize(R.dimen.margin_medium),
                        isHorizontal = true
                    )
                )

                scrollStateHolder.setupRecyclerView(this, this@ViewHolder)
                snapHelper.attachToRecyclerView(this)
            }
        }
    }
}
