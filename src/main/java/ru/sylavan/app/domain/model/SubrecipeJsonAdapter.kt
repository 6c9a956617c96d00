/*
 * Converts Subrecipe to and from a JSON object with id, name and ingredients keys. Ingredients are
 * decoded through a List<Ingredient> adapter built with Types.newParameterizedType, so each
 * element goes to whatever adapter the Moshi instance provides for Ingredient. fromJson collects
 * values into nullable locals, skips unknown keys, and builds the object at the end. id and
 * ingredients must be present and non-null, while name may be absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubrecipeJsonAdapter(moshi: Moshi) : JsonAdapter<Subrecipe>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "ingredients")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * The parameterized type keeps the element type, which a raw List class would lose.
     */
    private val listIngredientAdapter: JsonAdapter<List<Ingredient>> =
        moshi.adapter<List<Ingredient>>(
            Types.newParameterizedType(List::class.java, Ingredient::class.java),
            emptySet(), "ingredients"
        )

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Subrecipe)") }

    override fun fromJson(reader: JsonReader): Subrecipe {
        var idVal: Int? = null
        var nameVal: String? = null
        // An empty JSON array passes the null check below; only a missing key or a JSON null is
        // rejected.
        var ingredientsVal: List<Ingredient>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    idVal = intAdapter.fromJson(reader)
                    idVal = requireNotNull(idVal) { throw Util.unexpectedNull("id", "id", reader) }
                }
                1 -> {
                    // An absent name and a JSON null name both end up as null.
                    nameVal = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    ingredientsVal = listIngredientAdapter.fromJson(reader)
                    ingredientsVal = requireNotNull(ingredientsVal) { throw Util.unexpectedNull("ingredients", "ingredients", reader) }
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"ingredients":[]} gives a Subrecipe with id 3, name null and an empty
        // list.
        return Subrecipe(
            id = idVal ?: throw Util.missingProperty("id", "id", reader),
            name = nameVal,
            ingredients = ingredientsVal ?: throw Util.missingProperty("ingredients", "ingredients", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subrecipe?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ingredients")
        listIngredientAdapter.toJson(writer, value_.ingredients)
        writer.endObject()
    }
}
