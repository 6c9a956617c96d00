/*
 * Shows one collection as a titled row holding a horizontal, snapping list of its recipes, acting
 * as a delegate inside the main adapter. Each view holder owns its inner adapter and sets up the
 * nested RecyclerView once, at creation. Binding swaps the inner items, wires the show-all button
 * and restores the saved horizontal offset. Recycling saves that offset and then clears the bound
 * collection. The saved state is keyed by the collection's hash, so a row rebound to another
 * collection picks up that collection's offset.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes.adapter.CollectionRecipesAdapter

// The block's views, looked up by their ids in li_layout_with_header.
private val View.headerTitle: TextView get() = findViewById(R.id.headerTitle)!!
/**
 * Each access runs findViewById again. The !! makes a missing id fail at once.
 */
private val View.actionButton: View get() = findViewById(R.id.actionButton)!!
private val View.recycler: RecyclerView get() = findViewById(R.id.recycler)!!

class CollectionRecipesBlockDelegate(
    private val showAllListener: (RecipesFromCollection) -> Unit,
    private val clickListener: (ShortRecipe) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CollectionRecipesViewHolder(
            parent.inflate(R.layout.li_layout_with_header),
            scrollStateHolder
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims every RecipesFromCollection item in the list.
        return items[position] is RecipesFromCollection
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val recipesFromCollection = items[position] as RecipesFromCollection
        (holder as CollectionRecipesViewHolder).apply {
            collection = recipesFromCollection
            containerView.headerTitle.text = recipesFromCollection.collection.name
            // The listener is set again on each bind so it captures the current item, not one from
            // an earlier bind.
            containerView.actionButton.setOnClickListener {
                showAllListener(recipesFromCollection)
            }
            (recipesAdapter.items as MutableList<Any>).clear()
            (recipesAdapter.items as MutableList<Any>).addAll(recipesFromCollection.recipes)
            // The inner list is cleared and refilled in place with no diff, so a full refresh is
            // the only signal the inner adapter gets.
            recipesAdapter.notifyDataSetChanged()

            // This runs after collection is assigned, because the restore key is derived from it.
            scrollStateHolder.restoreScrollState(containerView.recycler, this)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        with(holder as CollectionRecipesViewHolder) {
            // The save must run before collection is cleared, since getScrollStateKey reads it.
            scrollStateHolder.saveScrollState(containerView.recycler, this)
            collection = null
        }
    }

    inner class CollectionRecipesViewHolder(
        val containerView: View,
        val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(containerView), ScrollStateHolder.ScrollStateKeyProvider {
        /**
         * Each holder has its own inner adapter, built with the delegate's recipe click listener
         * through the inner-class reference.
         */
        val recipesAdapter = CollectionRecipesAdapter(clickListener)
        var collection: RecipesFromCollection? = null

        private val snapHelper = StartSnapHelper()

        init {
            with(containerView.recycler) {
                setHasFixedSize(true)
                // Horizontal and not reversed, so recipes scroll left to right.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = recipesAdapter
                addItemDecoration(
                    OffsetsDecorator(
                        containerView.resources.getDimensionPixelSize(R.dimen.recipes_filters_margin),
                        containerView.resources.getDimensionPixelSize(R.dimen.margin_medium),
                        true,
                    )
                )
                // Registers the nested list with the scroll-state holder, with this holder
                // supplying the key.
                scrollStateHolder.setupRecyclerView(this, this@CollectionRecipesViewHolder)
            }
            // Scrolling settles with an item aligned at the start.
            snapHelper.attachToRecyclerView(containerView.recycler)
        }

        override fun getScrollStateKey(): String {
            // The key changes with the bound collection, so it is valid only between the
            // assignment in bind and the clear in onViewRecycled.
            return collection?.collection.hashCode().toString()
        }
    }
}
