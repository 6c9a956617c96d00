/*
 * Maps InitProfileRequest to and from a JSON object whose only read key is favorite_recipes, which
 * holds the favoriteRecipesIds list. The list adapter from Moshi handles the array itself, while
 * this class places it under the renamed key and requires it to be present.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InitProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_recipes")

    /**
     * Types.newParameterizedType builds the List<Integer> type at runtime, because a plain class
     * literal cannot carry the list's element type.
     */
    private val favoriteRecipesIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "favoriteRecipesIds")

    override fun toString(): String {
        // 40 equals the length of GeneratedJsonAdapter(InitProfileRequest): 20 + 1 + 18 + 1.
        return buildString(40) {
            append("GeneratedJsonAdapter");
            append('(');
            append("InitProfileRequest");
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InitProfileRequest {
        var favoriteRecipesIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    favoriteRecipesIds = favoriteRecipesIdsAdapter.fromJson(reader)
                    if (favoriteRecipesIds == null) {
                        // The error carries both the Kotlin property name and the JSON key,
                        // because the two differ here.
                        throw unexpectedNull("favoriteRecipesIds", "favorite_recipes", reader)
                    }
                }
            }
        }
        reader.endObject()
        return InitProfileRequest(
        favoriteRecipesIds = favoriteRecipesIds ?: throw missingProperty("favoriteRecipesIds",
            "favorite_recipes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_recipes")
        favoriteRecipesIdsAdapter.toJson(writer, value_.favoriteRecipesIds)
        writer.endObject()
    }
}
