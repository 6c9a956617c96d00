/*
 * Turns a Recipe into the flat row list that RecipeAdapter shows. The rows are basic info, the
 * ingredients header, the subrecipes, the cooking header, the steps, and then a trailing space.
 * buildList must run before basicInfoItem is read, since that property is lateinit. The header and
 * space items are created once and reused on every rebuild.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.Step
import ru.sylavan.app.domain.model.Subrecipe
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.SpaceItem
import ru.sylavan.app.presentation.recipes.recipedetailed.model.BasicInfoItem
import ru.sylavan.app.presentation.recipes.recipedetailed.model.toBasicInfoItem

class RecipeController(private val adapter: RecipeAdapter) {
    lateinit var basicInfoItem: BasicInfoItem
    private lateinit var subrecipes: List<Subrecipe>
    private lateinit var steps: List<Step>

    private val ingredientsHeader = HeaderItem(R.string.ingredients)
    private val cookingHeader = HeaderItem(R.string.cooking)
    private val spaceItem = SpaceItem(8f.dpToPx())

    fun buildList(recipe: Recipe) {
        basicInfoItem = recipe.toBasicInfoItem()
        subrecipes = recipe.subrecipes
        steps = recipe.steps

        // The cast relies on the adapter's init having stored a mutable list, so the list can be
        // cleared and refilled without a new assignment.
        val items = adapter.items as MutableList

        items.clear()
        items.add(basicInfoItem)
        items.add(ingredientsHeader)
        items.addAll(subrecipes)
        items.add(cookingHeader)
        items.addAll(steps)
        items.add(spaceItem)

        // The whole list is replaced, so every row is refreshed with no per-row diff.
        adapter.notifyDataSetChanged()
    }

    companion object
}
