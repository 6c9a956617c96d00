/*
 * Holds the recipe id passed to the detailed screen and converts it to and from a navigation
 * Bundle under the key "recipeId"; a Bundle without that key, or no argument at all, gives -1.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeDetailedFragmentArgs(
    val recipeId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("recipeId", recipeId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeDetailedFragmentArgs {
            var recipeId = -1
            bundle.setClassLoader(RecipeDetailedFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("recipeId")) {
                recipeId = bundle.getInt("recipeId")
            }
            return RecipeDetailedFragmentArgs(recipeId)
        }
    }
}
