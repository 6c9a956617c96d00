/*
 * Feeds one mixed list of items into a RecyclerView, choosing a view type for each item through
 * registered delegates and working out list changes off the main thread. The item callback decides
 * identity by kind. Recipes and collection-recipe blocks match by isSame, the filters and
 * collections blocks by equality, and the favorite, header and progress items by kind alone. After
 * each bind the position goes to an optional listener, which RecipesMainController uses to start
 * page loading. The scroll-state holder is passed to the nested horizontal lists so they can save
 * and restore their offsets.
 */
package ru.sylavan.app.presentation.recipes.main.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.ProgressDelegate
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes.CollectionRecipesBlockDelegate
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.collections.CollectionsBlockDelegate
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.favorite.FavoriteRecipesDelegate
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.filters.FiltersGroupItemDelegate
import ru.sylavan.app.presentation.recipes.main.adapter.delegates.recipes.RecipesDelegate
import ru.sylavan.app.presentation.recipes.model.CollectionsBlockItem
import ru.sylavan.app.presentation.recipes.model.FavoriteRecipesItem
import ru.sylavan.app.presentation.recipes.model.RecipesFilterItem
import ru.sylavan.app.presentation.recipes.model.RecipesFiltersBlockItem

class RecipesMainAdapter(
    filterClickListener: (RecipesFilterItem) -> Unit,
    filterClearClickListener: (RecipesFilterItem) -> Unit,
    favoriteRecipesClickListener: (FavoriteRecipesItem) -> Unit,
    showAllCollectionsListener: (CollectionsBlockItem) -> Unit,
    recipesCollectionClickListener: (RecipesCollection) -> Unit,
    showAllRecipesFromCollectionListener: (RecipesFromCollection) -> Unit,
    recipeFromCollectionClickListener: (ShortRecipe) -> Unit,
    recipeClickListener: (ShortRecipe) -> Unit,
    favClickListener: (ShortRecipe) -> Unit,
    private val scrollStateHolder: ScrollStateHolder
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Identical references match at once, before any type checks.
        if (oldItem === newItem) return true
        return when {
            oldItem is ShortRecipe && newItem is ShortRecipe -> oldItem.isSame(newItem)
            // Because equality decides identity here, a filters block whose content changed is
            // treated as a removed row plus an inserted row, not as a rebound row.
            oldItem is RecipesFiltersBlockItem && newItem is RecipesFiltersBlockItem -> oldItem == newItem
            // Any two FavoriteRecipesItem count as the same row, so a change in their content
            // leads to a rebind, not a remove and insert.
            oldItem is FavoriteRecipesItem && newItem is FavoriteRecipesItem -> true
            oldItem is CollectionsBlockItem && newItem is CollectionsBlockItem -> oldItem == newItem
            oldItem is RecipesFromCollection && newItem is RecipesFromCollection -> oldItem.isSame(newItem)
            oldItem is HeaderItem && newItem is HeaderItem -> true
            oldItem is ProgressItem && newItem is ProgressItem -> true
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")  // since areContentsTheSame called only for items
    // that are the same, we can compare all the fields
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    /**
     * Returning null means a changed item gets a full bind with empty payloads.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }
}) {

    // Receives the adapter position after each bind. Null means nothing is notified.
    var bindViewHolderListener: ((position: Int) -> Unit)? = null

    init {
        // The list starts empty until the controller assigns the first built list.
        items = mutableListOf()

        // View-type ids follow the order in which delegates are added. Each item kind must be
        // claimed by a delegate's isForViewType.
        delegatesManager.addDelegate(FiltersGroupItemDelegate(filterClickListener, filterClearClickListener, scrollStateHolder))
        delegatesManager.addDelegate(FavoriteRecipesDelegate(favoriteRecipesClickListener))
        delegatesManager.addDelegate(CollectionsBlockDelegate(showAllCollectionsListener, recipesCollectionClickListener, scrollStateHolder))
        delegatesManager.addDelegate(CollectionRecipesBlockDelegate(showAllRecipesFromCollectionListener, recipeFromCollectionClickListener, scrollStateHolder))
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(RecipesDelegate(recipeClickListener, favClickListener))
        delegatesManager.addDelegate(ProgressDelegate())
    }

    // The delegate binds first, and only then is the listener told the position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        bindViewHolderListener?.invoke(position)
    }
}
