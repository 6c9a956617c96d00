/*
 * Converts Step to and from JSON with Moshi. fromJson collects the four known keys into local
 * variables, skips any other key, and then builds the step. It fails only when id is missing or
 * null. toJson writes id, name, text and image in that order. A non-null string adapter serves id,
 * and a nullable one serves the three optional fields.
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
 * Reads and writes Step, one cooking step of a recipe; only id is required.
 */
class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {

    /**
     * Indices 0 to 3 in fromJson follow this order, so reordering the names would route values
     * into the wrong fields.
     */
    private val options: Options = Options.of("id", "name", "text", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Step {
        var id: String? = null
        var name: String? = null
        var text: String? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws here with the reader's path. An absent id is caught later
                // by missingProperty, once the object has ended.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // name, text and image stay null when their keys are absent or hold JSON null.
        return Step(id = id ?: throw missingProperty("id", "id", reader), name = name, text = text, image = image)
    }

    /**
     * A null Step is rejected, so callers that need null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Step)"
}
