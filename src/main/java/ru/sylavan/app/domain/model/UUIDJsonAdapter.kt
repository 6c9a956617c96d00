/*
 * Reads and writes UUID as a JSON object with one key. "sub" must be present and non-null or
 * fromJson throws, and any other keys are ignored.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UUIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UUID>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub")

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): UUID? {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with unexpectedNull, while an absent key fails later
                    // with missingProperty, so the two cases report different errors.
                    uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "sub",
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
        // Example: {"sub":"a1","x":2} skips "x" and yields UUID("a1"), while {} throws.
        return UUID(
            uuid = uuid ?: throw Util.missingProperty("uuid", "sub", reader)
        )
    }

    /**
     * Writes exactly {"sub": value}. A null UUID throws, so nullable fields need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UUID?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sub")
        uuidAdapter.toJson(writer, value_.uuid)

        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("UUID").append(')')
    }
}
