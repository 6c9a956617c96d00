/*
 * Converts ShareResponse to and from a JSON object with the single required key share_text, using
 * Moshi's String adapter. fromJson ignores all other keys. It throws when share_text is null or
 * absent, and toJson writes the one key back.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShareResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("share_text")

    /**
     * Non-null adapter: a JSON null comes back as null and is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shareText")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(ShareResponse)")
    }

    override fun fromJson(reader: JsonReader): ShareResponse {
        var shareText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull covers an explicit null, and the absent case is left to
                // missingProperty after the loop. A repeated key keeps the last value.
                0 -> shareText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareText", "share_text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // shareText is still null here only if share_text never appeared in the object.
        return ShareResponse(
            shareText ?: throw Util.missingProperty("shareText", "share_text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("share_text")
        stringAdapter.toJson(writer, value_.shareText)
        writer.endObject()
    }
}
