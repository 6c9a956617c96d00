/*
 * Moshi adapter that reads and writes RecipesSpecialSuperWrapper by hand, passing the recipe value
 * to the Recipe adapter taken from the given Moshi instance.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipesSpecialSuperWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesSpecialSuperWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipe")
    private val recipeAdapter: JsonAdapter<Recipe> = moshi.adapter(Recipe::class.java, emptySet(), "recipe")

    override fun fromJson(reader: JsonReader): RecipesSpecialSuperWrapper {
        var recipe: Recipe? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the recipe key and -1 for any other name, which is skipped
            // along with its value so unknown fields do not fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // A literal JSON null for recipe throws instead of being stored; a repeated
                    // key keeps the last value.
                    recipe = recipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recipe",
                        "recipe",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so an object without recipe fails with
        // a missing-property error.
        return RecipesSpecialSuperWrapper(recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RecipesSpecialSuperWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipe")
        recipeAdapter.toJson(writer, value_.recipe)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesSpecialSuperWrapper)"
}
