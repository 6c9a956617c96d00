/*
 * Shows a block of filters as a horizontal nested list inside one row and keeps each block's
 * scroll position across recycling. Each ViewHolder owns its own RecipeFilterAdapter, set up once
 * in init and refilled from the block's filters on every bind. The holder is its own key provider
 * for ScrollStateHolder. bind stores the item and then restores the scroll state. onViewRecycled
 * saves the state before the item is cleared, because the key is derived from the current item.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.filters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.filters.adpater.RecipeFilterAdapter
import ru.sylavan.app.presentation.recipes.model.RecipesFilterItem
import ru.sylavan.app.presentation.recipes.model.RecipesFiltersBlockItem

// The block's list, looked up by its id in li_recipes_filters.
private val LayoutContainer.filtersRecycler: RecyclerView get() = containerView!!.findViewById(R.id.filtersRecycler)!!

class FiltersGroupItemDelegate(
    private val clickListener: (RecipesFilterItem) -> Unit,
    private val filterClearClickListener: (RecipesFilterItem) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.li_recipes_filters), scrollStateHolder)

    /**
     * Saving the scroll position here means a block scrolled away and shown again returns to where
     * the user left it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is RecipesFiltersBlockItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as RecipesFiltersBlockItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(
        override val containerView: View,
        private val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer,
        ScrollStateHolder.ScrollStateKeyProvider {

        /**
         * There is one nested adapter per holder, reused across binds, and both click listeners
         * come from the delegate.
         */
        val adapter: RecipeFilterAdapter =
            RecipeFilterAdapter(
                clickListener,
                filterClearClickListener
            )

        var item: RecipesFiltersBlockItem? = null

        init {
            filtersRecycler.apply {
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter
                addItemDecoration(
                    OffsetsDecorator(
                        resources.getDimensionPixelSize(R.dimen.recipes_filters_margin),
                        resources.getDimensionPixelSize(R.dimen.margin_medium),
                        isHorizontal = true
                    )
                )
            }
            // The list is registered with the scroll holder once per view holder, with this holder
            // supplying the keys.
            scrollStateHolder.setupRecyclerView(filtersRecycler, this)
        }

        fun bind(item: RecipesFiltersBlockItem) {
            this.item = item
            (adapter.items as MutableList<Any>).apply {
                clear()
                addAll(item.filters)
            }
            // A full refresh is used because the new block can differ in every filter.
            adapter.notifyDataSetChanged()
            // This runs after item is assigned and the data is replaced, so the key matches this
            // block and there are items to scroll to.
            scrollStateHolder.restoreScrollState(filtersRecycler, this)
        }

        /**
         * The key is the bound item's hash code as text, or "0" when nothing is bound. Blocks with
         * equal hash codes share one saved position.
         */
        override fun getScrollStateKey(): String = (item?.hashCode() ?: 0).toString()

        fun onRecycled() {
            // This must run before item is cleared; otherwise the state would be saved under the
            // "0" key.
            scrollStateHolder.saveScrollState(filtersRecycler, this)
            item = null
        }
    }
}
