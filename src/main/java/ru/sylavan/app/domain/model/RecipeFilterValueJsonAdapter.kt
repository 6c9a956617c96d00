/*
 * Converts RecipeFilterValue to and from a JSON object with two required string keys, id and name.
 * fromJson reads the keys through a prebuilt options table, skips unknown ones, keeps each value
 * in a local variable and builds the object only after the closing brace. toJson writes both keys
 * in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipeFilterValueJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeFilterValue>() {

    /**
     * The order here sets the number selectName returns in fromJson: id is 0 and name is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
    )

    /**
     * One String adapter is shared by both fields, since each is a plain non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecipeFilterValue").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeFilterValue {
        return reader.run {
            var id: String? = null
            var name: String? = null
            beginObject()
            while (hasNext()) {
                // -1 means the key is not in options, so its name and value are both skipped to
                // reach the next key. A repeated key overwrites the earlier value.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    // A JSON null is rejected here, while a key that never appears is caught after
                    // endObject instead.
                    0 -> id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        this,
                    )

                    1 -> name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        this,
                    )
                }
            }
            endObject()
            // For {"id":"3"} the loop ends with name still null, so missingProperty throws instead
            // of building a half-filled value.
            RecipeFilterValue(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    this,
                ),
                name = name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    this,
                ),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecipeFilterValue?) {
        // The parameter is nullable to match the JsonAdapter signature, but a null value is
        // refused here.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
