/*
 * Builds the lazy list for a recipe's detail screen: fixed-key items for the banner, title,
 * subtitle and description, then an ingredients section and a steps section. Each section lists
 * one item per subrecipe or step.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.domain.model.Recipe

class RecipeDetailedContent(
    private val recipe: Recipe?
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A null recipe adds no items, leaving the list empty.
        if (recipe != null) {
            scope.item(key = "banner") { RecipeBanner(recipe) }
            scope.item(key = "title") { RecipeTitle(recipe) }
            scope.item(key = "subtitle") { RecipeSubtitle(recipe) }
            scope.item(key = "description") { RecipeDescription(recipe) }
            val singletons = RecipeDetailedSingletons.INSTANCE
            // The ingredients header call runs even when there are no subrecipes, and the steps
            // header below behaves the same way.
            n1.e0_2.c(scope, "ingredients", singletons.ingredientsHeader, 2)
            if (!recipe.subrecipes.isNullOrEmpty()) {
                val subrecipes = recipe.subrecipes
                val defaultContentType = SubrecipeDefaultContentType.INSTANCE
                // Per-item keys are built from SubrecipeIdSelector, which returns each subrecipe's
                // id; the renderer receives the same list.
                scope.b(
                    subrecipes.size,
                    SubrecipeKeyProvider(SubrecipeIdSelector, subrecipes),
                    SubrecipeContentTypeProvider(defaultContentType, subrecipes),
                    p2.a_2(-632812321, true, SubrecipeItemRenderer(subrecipes))
                )
            }
            n1.e0_2.c(scope, "steps", singletons.stepsHeader, 2)
            if (!recipe.steps.isNullOrEmpty()) {
                val steps = recipe.steps
                val defaultContentType = StepDefaultContentType.INSTANCE
                scope.b(
                    steps.size,
                    StepKeyProvider(StepIdSelector, steps),
                    StepContentTypeProvider(defaultContentType, steps),
                    p2.a_2(-632812321, true, StepItemRenderer(steps))
                )
            }
        }
    }
}
