/*
 * Builds the adapter for the recipe detail screen, which shows one mixed list of Any and picks a
 * delegate for each row by the class of its item. The two callbacks go to the favorite icon in the
 * basic-info block and to the ButtonDelegate. RecipeController fills and refreshes the item list.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.base.list.adapterdelegates.ButtonDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates.BasicInfoDelegate
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates.HeaderDelegate
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates.StepDelegate
import ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates.SubrecipeDelegate

class RecipeAdapter(
    favoriteIconClickListener: () -> Unit,
    addToListClickListener: () -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        // Starts as a mutable list because RecipeController casts items to MutableList and edits
        // it in place.
        items = mutableListOf()

        delegatesManager.apply {
            /** Основная информация */
            addDelegate(BasicInfoDelegate(favoriteIconClickListener))

            /** Заголовок */
            addDelegate(HeaderDelegate())

            /** Список подрецептов для ингредиентов */
            addDelegate(SubrecipeDelegate())

            addDelegate(SpaceDelegate())
            addDelegate(ButtonDelegate(addToListClickListener))

            /** Шаги приготовления оснорвного рецепта */
            addDelegate(StepDelegate())
        }
    }
}
