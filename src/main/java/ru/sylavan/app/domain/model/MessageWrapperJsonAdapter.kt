/*
 * Converts MessageWrapper to and from a JSON object with the keys "items" and "pagination", and
 * hands each value to a Moshi adapter built once in the constructor. fromJson collects both values
 * into nullable locals while it scans the keys, so the keys may come in any order. It builds the
 * wrapper only after the object is closed.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<MessageWrapper>() {
    /**
     * The position of each name is the number that selectName returns, so "items" is branch 0 and
     * "pagination" is branch 1.
     */
    private val options = JsonReader.Options.of("items", "pagination")
    private val listAdapter: JsonAdapter<List<Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(), "list")
    private val paginationAdapter: JsonAdapter<Pagination> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    override fun toString(): String = "GeneratedJsonAdapter(MessageWrapper)"

    override fun fromJson(reader: JsonReader): MessageWrapper {
        reader.beginObject()
        var list: List<Message>? = null
        var pagination: Pagination? = null
        while (reader.hasNext()) {
            // A key not listed in options gives -1, and it is skipped along with its value, so
            // extra fields do not cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here at once, while a key that never appears is caught
                // after the loop by missingProperty.
                0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "items", reader)
                1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pagination", "pagination", reader
                )
            }
        }
        reader.endObject()
        return MessageWrapper(
            list = list ?: throw Util.missingProperty("list", "items", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.list)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
