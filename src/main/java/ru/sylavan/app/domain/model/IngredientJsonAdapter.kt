/*
 * Converts Ingredient to and from a JSON object with keys id, name, amount, uom and comment.
 * fromJson accepts keys in any order and routes each into a local by its index in the options
 * table. It constructs the Ingredient after the object closes, while toJson writes all five keys
 * in that fixed order. id and name share a non-null String adapter and fail when null or absent.
 * The three optional fields share a nullable adapter and default to null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IngredientJsonAdapter(moshi: Moshi) : JsonAdapter<Ingredient>() {
    /**
     * Positions 0 to 4 here decide which when branch receives each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "amount", "uom", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "amount")

    override fun toString(): String {
        // 32 is the exact length of GeneratedJsonAdapter(Ingredient): 20 + 1 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter");
            append('(');
            append("Ingredient");
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Ingredient {
        var id: String? = null
        var name: String? = null
        var amount: String? = null
        var uom: String? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id",
                        reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name",
                        reader)
                    }
                }
                // amount, uom and comment accept null and stay null when absent, so
                // {"id":"1","name":"salt"} gives all three as null.
                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    uom = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If both id and name are missing, the error names id, because it is evaluated first.
        return Ingredient(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        amount = amount,
        uom = uom,
        comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value_: Ingredient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("uom")
        nullableStringAdapter.toJson(writer, value_.uom)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
