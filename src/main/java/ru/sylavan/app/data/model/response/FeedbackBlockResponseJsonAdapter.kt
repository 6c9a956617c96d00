/*
 * Converts FeedbackBlockResponse to and from JSON. fromJson reads a single object, sends the
 * blocks key to a list adapter for BlockDataResponse and skips every other key. It then fails
 * unless blocks was seen with a non-null value. toJson writes just that key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackBlockResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackBlockResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    /**
     * The element adapter is resolved through Moshi at construction, so each list item is parsed
     * by whatever adapter Moshi holds for BlockDataResponse.
     */
    private val blocksAdapter: JsonAdapter<List<BlockDataResponse>>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                BlockDataResponse::class.java), emptySet(), "blocks")

    override fun toString(): String {
        // 43 is the exact length: 21 for the prefix, 21 for FeedbackBlockResponse and 1 for the
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("FeedbackBlockResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeedbackBlockResponse {
        var blocks: List<BlockDataResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array is accepted as an empty list; only null or a missing key
                // fails.
                0 -> blocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks",
                    "blocks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackBlockResponse(
            blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackBlockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        blocksAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }
}
