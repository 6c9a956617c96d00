/*
 * Converts ChatAuthRequest to and from a JSON object with one uuid key. It needs no constructor
 * mask or cached constructor, because uuid has no default value. fromJson rejects a null uuid or a
 * missing one.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAuthRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter")
            append("(ChatAuthRequest)")
        }

    /**
     * Keys other than uuid are skipped; if uuid appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ChatAuthRequest {
        var uuid: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        // A JSON null is rejected here, during the read.
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing uuid is detected only after the whole object has been consumed.
        return ChatAuthRequest(uuid ?: throw Util.missingProperty("uuid", "uuid", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ChatAuthRequest?) {
        // A null value cannot be written here; callers must wrap this adapter in nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
