/*
 * Converts ShortRecipe to and from JSON with Moshi. fromJson reads the object's keys into local
 * nullable variables and then builds the recipe, throwing when id or name is absent or null.
 * toJson writes the four keys in a fixed order. Both directions share two string adapters: one for
 * the required fields and one that accepts null. isFavorite is never read or written here, so a
 * parsed recipe always keeps its default of false.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes ShortRecipe, the recipe of the lists; id and name are required.
 */
class ShortRecipeJsonAdapter(moshi: Moshi) : JsonAdapter<ShortRecipe>() {

    /**
     * The order of these names sets the indices matched in fromJson: 0 is id, 1 is name, 2 is
     * preview_image and 3 is cooking_time.
     */
    private val options: Options = Options.of("id", "name", "preview_image", "cooking_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This adapter lets a JSON null through as null, while the required fields check the result of
     * stringAdapter for null themselves.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previewImage")

    override fun fromJson(reader: JsonReader): ShortRecipe {
        var id: String? = null
        var name: String? = null
        var previewImage: String? = null
        var cookingTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and the else branch skips
            // that key with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here at once, with the reader's path. A
                // missing id fails only after endObject, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> previewImage = nullableStringAdapter.fromJson(reader)
                3 -> cookingTime = nullableStringAdapter.fromJson(reader)
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return ShortRecipe(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            previewImage = previewImage,
            cookingTime = cookingTime,
        )
    }

    /**
     * A null ShortRecipe is rejected, so callers that write nullable values must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ShortRecipe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("preview_image")
        nullableStringAdapter.toJson(writer, value_.previewImage)
        writer.name("cooking_time")
        nullableStringAdapter.toJson(writer, value_.cookingTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShortRecipe)"
}
