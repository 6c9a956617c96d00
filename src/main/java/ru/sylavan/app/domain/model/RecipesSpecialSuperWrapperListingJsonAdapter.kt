/*
 * Moshi adapter for RecipesSpecialSuperWrapperListing that reads the recipes object through the
 * RecipesListing adapter from the given Moshi and writes it back under the same key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipesSpecialSuperWrapperListingJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecipesSpecialSuperWrapperListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipes")
    private val recipesListingAdapter: JsonAdapter<RecipesListing> = moshi.adapter(RecipesListing::class.java, emptySet(), "recipes")

    override fun fromJson(reader: JsonReader): RecipesSpecialSuperWrapperListing {
        var recipes: RecipesListing? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the recipes key from options; any other name gets -1 and is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for recipes throws at once; a repeated key overwrites the
                    // earlier value.
                    recipes = recipesListingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recipes",
                        "recipes",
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
        // recipes still being null here means the key never appeared, which throws a
        // missing-property error naming the JSON key.
        return RecipesSpecialSuperWrapperListing(recipes = recipes ?: throw Util.missingProperty(
            "recipes",
            "recipes",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value_: RecipesSpecialSuperWrapperListing?) {
        // Null input is rejected; callers who need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipes")
        recipesListingAdapter.toJson(writer, value_.recipes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesSpecialSuperWrapperListing)"
}
