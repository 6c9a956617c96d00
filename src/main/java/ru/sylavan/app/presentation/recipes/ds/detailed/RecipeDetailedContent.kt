package ru.sylavan.app.presentation.recipes.ds.detailed

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Recipe

/**
 * Builds the lazy list for a recipe; a null recipe yields an empty list.
 */
class RecipeDetailedContent(
    private val recipe: Recipe?
) : Lambda<Unit>(1), Function1<n1.e0_2, Unit> {
    override fun invoke(scope: n1.e0_2) {
        if (recipe != null) {
            // Fixed string keys keep each section's state tied to it when the lists around it
            // change size.
            n1.e0_2.c(scope, "banner", p2.a_2(-25201505, true, RecipeBanner(recipe)), 2)
            n1.e0_2.c(scope, "title", p2.a_2(-975348792, true, RecipeTitle(recipe)), 2)
            n1.e0_2.c(scope, "subtitle", p2.a_2(-1729373081, true, RecipeSubtitle(recipe)), 2)
            n1.e0_2.c(scope, "description", p2.a_2(1811569926, true, RecipeDescription(recipe)), 2)
            val singletons = RecipeDetailedSingletons.INSTANCE
            // The ingredients and steps headers are always shown, even when their lists are null
            // or empty.
            n1.e0_2.c(scope, "ingredients", singletons.ingredientsHeader, 2)
            if (!recipe.subrecipes.isNullOrEmpty()) {
                val subrecipes = recipe.subrecipes
                val defaultContentType = SubrecipeDefaultContentType.INSTANCE
                // Keys come from subrecipe ids, so items keep their state when the list is
                // reordered.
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
                // Steps are keyed by id the same way; a step id equal to a subrecipe id would give
                // duplicate keys in the same list.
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
