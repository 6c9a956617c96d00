/*
 * Converts RecipesCollection to and from JSON with Moshi, mapping the key preview_image to
 * previewImage and treating id, name and count as required. fromJson fills local variables while
 * walking the object's keys in any order, then checks the required ones once the object is closed.
 * toJson writes the four keys in a fixed order: id, name, preview_image, count. Both directions
 * reuse the delegate adapters that are built once in the constructor.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecipesCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesCollection>() {

    /**
     * The index of each name here is its branch number in fromJson. For example, preview_image
     * matches index 2, so reordering this list means reordering those branches too.
     */
    private val options: Options = Options.of("id", "name", "preview_image", "count")

    /**
     * This one adapter serves both id and count; the last argument only labels the lookup in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previewImage")

    override fun fromJson(reader: JsonReader): RecipesCollection {
        var id: Int? = null
        var name: String? = null
        var previewImage: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // An explicit null and an absent key both leave previewImage null, so this field
                // never raises an error.
                2 -> previewImage = nullableStringAdapter.fromJson(reader)
                3 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return RecipesCollection(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            previewImage = previewImage,
            count = count ?: throw missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipesCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("preview_image")
        nullableStringAdapter.toJson(writer, value_.previewImage)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesCollection)".toString()
}
