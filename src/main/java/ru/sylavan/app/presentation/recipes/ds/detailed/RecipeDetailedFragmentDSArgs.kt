/*
 * Carries the recipeId navigation argument for the detailed recipe screen. It converts to and from
 * a Bundle or a SavedStateHandle, using the key recipeId in both. A missing key falls back to
 * "-1", and a key that is present but null throws IllegalArgumentException.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecipeDetailedFragmentDSArgs(
    val recipeId: String = "-1"
) : NavArgs {
    /**
     * The key is always written, so fromBundle on this result never takes the default branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("recipeId", this.recipeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeDetailedFragmentDSArgs {
            bundle.setClassLoader(RecipeDetailedFragmentDSArgs::class.java.getClassLoader())
            val recipeId: String = if (bundle.containsKey("recipeId"))
                // Example: a bundle holding recipeId "42" gives "42", and an empty bundle gives
                // "-1".
                bundle.getString("recipeId") ?: throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
            else
                "-1"
            return RecipeDetailedFragmentDSArgs(recipeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipeDetailedFragmentDSArgs {
            val recipeId: String =
                if (savedStateHandle.contains("recipeId")) {
                    // Same rule as fromBundle, so a value written by toSavedStateHandle reads back
                    // unchanged.
                    savedStateHandle.get<String>("recipeId") ?: throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value")
                } else
                    "-1"
            return RecipeDetailedFragmentDSArgs(recipeId)
        }
    }    
}
