/*
 * Converts ChatStateEvent to and from JSON with Moshi. Both properties are nullable and have no
 * defaults, so fromJson needs no mask and no reflective constructor. A missing key and an explicit
 * JSON null both leave the value null, and unknown keys are skipped. toJson writes both keys on
 * every call.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatStateEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatStateEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isAllowInput",
        "inputPlaceholderText")
    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null is read as null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllowInput")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inputPlaceholderText")

    override fun fromJson(reader: JsonReader): ChatStateEvent? {
        var isAllowInput: Boolean? = null
        var inputPlaceholderText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> isAllowInput = nullableBooleanAdapter.fromJson(reader)
                1 -> inputPlaceholderText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatStateEvent(
            isAllowInput = isAllowInput,
            inputPlaceholderText = inputPlaceholderText
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatStateEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("isAllowInput")
        nullableBooleanAdapter.toJson(writer, value_.isAllowInput)
        writer.name("inputPlaceholderText")
        nullableStringAdapter.toJson(writer, value_.inputPlaceholderText)
        writer.endObject()
    }

    /**
     * 36 is the exact length of GeneratedJsonAdapter(ChatStateEvent): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ChatStateEvent")
        append(')')
    }
}
