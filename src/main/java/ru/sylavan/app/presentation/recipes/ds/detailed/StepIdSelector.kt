/*
 * Maps a Step to its id; RecipeDetailedContent hands it to StepKeyProvider.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Step

object StepIdSelector : Lambda<Any>(1), Function1<Step, Any> {
    override fun invoke(step: Step): Any {
        return step.id
    }
}
