/*
 * Converts FeedbackSubject to and from a JSON object with the keys id and name. fromJson gathers
 * both keys in any order and skips unknown keys. Both must be present and non-null. toJson writes
 * id, then name. Values are read and written through Moshi's adapters for int and String.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackSubjectJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackSubject>() {

    private val options = JsonReader.Options.of("id", "name")

    private val idAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )


    override fun fromJson(reader: JsonReader): FeedbackSubject {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails here at once. If the id key appears twice, the last value is
                // kept.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x"} the id local is still null, so missingProperty fails for id.
        return FeedbackSubject(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackSubject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(FeedbackSubject)") }
}
