/*
 * Reads and writes RecipesFilterRequest as a JSON object with the keys filter and recipe_ids, both
 * lists of strings. fromJson walks the object once, dispatches each key by its index in options
 * and skips unknown keys. It builds the object only after endObject. Both lists are required: a
 * JSON null fails at its key, and an absent key fails at construction. toJson writes both keys in
 * the same order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipesFilterRequestJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<RecipesFilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter",
        "recipe_ids",
    )

    /**
     * One adapter serves both keys because both are List<String>; MutableList::class.java is
     * java.util.List at runtime, the raw type Moshi's collection support matches.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "filter",
        )

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(RecipesFilterRequest)") }

    public override fun fromJson(reader: JsonReader): RecipesFilterRequest {
        var filter: List<String>? = null
        var recipeIds: List<String>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"filter":["a"],"x":1,"recipe_ids":[]} sets filter at index 0, skips x at
            // index -1 and sets recipeIds to an empty list, which is accepted because it is not
            // null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // filter
                    filter = listOfStringAdapter.fromJson(reader)
                    if (filter == null) {
                        throw Util.unexpectedNull(
                            "filter",
                            "filter",
                            reader,
                        )
                    }
                }

                1 -> {
                    // recipe_ids
                    recipeIds = listOfStringAdapter.fromJson(reader)
                    if (recipeIds == null) {
                        throw Util.unexpectedNull(
                            "recipeIds",
                            "recipe_ids",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Because missingProperty is thrown only after endObject, a missing key is reported once
        // the whole object has been consumed.
        return RecipesFilterRequest(
            filter = filter ?: throw Util.missingProperty(
                "filter",
                "filter",
                reader,
            ),
            recipeIds = recipeIds ?: throw Util.missingProperty(
                "recipeIds",
                "recipe_ids",
                reader,
            ),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecipesFilterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        listOfStringAdapter.toJson(writer, value_.filter)
        writer.name("recipe_ids")
        listOfStringAdapter.toJson(writer, value_.recipeIds)
        writer.endObject()
    }
}
