/*
 * Builds the flat item list for RecipesMainAdapter in one of two layouts. The full page holds
 * filters, the collections block, the per-collection recipe blocks, a header, the recipes and an
 * optional progress row. The filtered page holds filters, the matched recipes and an optional
 * progress row. Callers set the flags and data fields first, because each build method reads them
 * at call time and replaces the adapter's items. The bind listener set in init asks for the next
 * page when the bound row is a fixed distance from the end of the loaded recipes.
 */
package ru.sylavan.app.presentation.recipes.main.adapter

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.presentation.recipes.model.RecipesDataPresentation
import ru.sylavan.app.presentation.recipes.model.RecipesFiltersBlockItem

class RecipesMainController(
    private val adapter: RecipesMainAdapter,
    private val nextPageCallback: () -> Unit
) {

    /**
     * One instance is reused across builds, so the header keeps its identity when lists are
     * compared.
     */
    private val headerItem = HeaderItem(R.string.all_recipes)

    var isPageProgress = false

    var isFilteredState = false

    var isFullData = false

    /**
     * buildList and the unfiltered branch of the bind listener throw if this is read before it is
     * assigned.
     */
    lateinit var recipesData: RecipesDataPresentation

    lateinit var filtersItemForFiltered: RecipesFiltersBlockItem

    var recipesForFiltered: List<ShortRecipe> = listOf()

    init {
        adapter.bindViewHolderListener = { position ->
            val isNeedToLoadNewPage = if (isFilteredState) {
                // Example: 20 filtered recipes sit at positions 1 to 20. The test position - 1 ==
                // 20 - 1 - 2 holds at position 18, the third recipe from the end. Lists shorter
                // than 10 never trigger a load.
                !isFullData
                        && recipesForFiltered.size >= 10
                        && position >= START_OFFSET_FILTERED
                        && position - START_OFFSET_FILTERED == recipesForFiltered.size - 1 - ITEM_COUNT_BEFORE_LOAD_MORE
            } else if (!isFullData) {
                // Example: with 2 collection blocks, the start index is 4 + 2 = 6. With 20
                // recipes, the load fires when position 6 + 17 = 23 is bound.
                val baseRecipesStartIndex = BASE_START_OFFSET_UNFILTERED + recipesData.collectionRecipesBlocks.size
                recipesData.recipes.size >= 10
                        && position >= baseRecipesStartIndex
                        && position - baseRecipesStartIndex == recipesData.recipes.size - 1 - ITEM_COUNT_BEFORE_LOAD_MORE
            } else {
                // Once all data is loaded, no page requests are made.
                false
            }

            if (isNeedToLoadNewPage) {
                nextPageCallback()
            }
        }
    }

    fun buildEmpty() {
        // Clears the list.
        adapter.items = listOf()
    }

    fun buildOnlyFiltersItem() {
        adapter.items = mutableListOf<Any>().apply {
            add(filtersItemForFiltered)
        }
    }

    fun buildList() {
        adapter.items = mutableListOf<Any>().apply {
            add(recipesData.filtersItem)
            add(recipesData.recipesCollectionBlockItem)
            addAll(recipesData.collectionRecipesBlocks)
            add(headerItem)
            addAll(recipesData.recipes)
            // The progress row always goes last, after the recipes.
            if (isPageProgress) {
                add(ProgressItem)
            }
        }
    }

    fun buildFilteredList() {
        adapter.items = mutableListOf<Any>().apply {
            add(filtersItemForFiltered)
            addAll(recipesForFiltered)
            if (isPageProgress) {
                add(ProgressItem)
            }
        }
    }

    companion object {
        private const val START_OFFSET_FILTERED = 1
        private const val BASE_START_OFFSET_UNFILTERED = 4
        private const val ITEM_COUNT_BEFORE_LOAD_MORE = 2
    }
}
