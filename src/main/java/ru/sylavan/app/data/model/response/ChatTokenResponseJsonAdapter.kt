/*
 * Converts between JSON and ChatTokenResponse, whose only key is token. fromJson skips unknown
 * keys and fails if token is null or absent, and toJson writes the single key back.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A [JsonAdapter] for [ChatTokenResponse]. */
public class ChatTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTokenResponse>() {
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ChatTokenResponse")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    /**
     * No default mask is used, because the class declares no default values.
     */
    public override fun fromJson(reader: JsonReader): ChatTokenResponse {
        var token: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // A null token fails here with the key named; an absent key fails after the
                    // loop through missingProperty, so both cases throw, each with its own
                    // message.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
            }
        }
        reader.endObject()

        return ChatTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChatTokenResponse?) {
        // A null response is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
