/*
 * Maps a Subrecipe to its id; RecipeDetailedContent passes it into SubrecipeKeyProvider for the
 * ingredients list.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Subrecipe

object SubrecipeIdSelector : Lambda<Any>(1), Function1<Subrecipe, Any> {
    override fun invoke(subrecipe: Subrecipe): Any {
        return subrecipe.id
    }
}
