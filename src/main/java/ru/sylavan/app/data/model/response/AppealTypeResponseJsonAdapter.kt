/*
 * Parses and writes AppealTypeResponse as a JSON object with the keys type_id and appeal_name,
 * through two Moshi adapters obtained in the constructor. fromJson accepts the keys in any order
 * and skips unknown ones. It throws on an explicit null during the loop and on an absent key after
 * it. toJson requires a non-null value and writes type_id before appeal_name.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppealTypeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppealTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type_id", "appeal_name")

    private val typeIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "typeId",
    )

    private val appealNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appealName",
    )

    /**
     * Capacity 40 is 21 prefix characters plus 18 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("AppealTypeResponse").append(')') }

    override fun fromJson(reader: JsonReader): AppealTypeResponse {
        var localTypeId: Int? = null
        var localAppealName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localTypeId =
                        typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "type_id", reader)
                }

                1 -> {
                    localAppealName =
                        appealNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealName", "appeal_name", reader)
                }

                -1 -> {
                    // Both skip calls are needed: the unmatched name is still pending in the
                    // reader, and its value may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type_id": 3} leaves localAppealName null, so construction throws
        // missingProperty for appealName.
        return AppealTypeResponse(
            typeId = localTypeId ?: throw Util.missingProperty("typeId", "type_id", reader),
            appealName = localAppealName ?: throw Util.missingProperty("appealName", "appeal_name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppealTypeResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_id")
        typeIdAdapter.toJson(writer, value_.typeId)
        writer.name("appeal_name")
        appealNameAdapter.toJson(writer, value_.appealName)
        writer.endObject()
    }
}
