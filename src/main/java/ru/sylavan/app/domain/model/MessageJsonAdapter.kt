/*
 * Converts Message to and from a JSON object by hand. fromJson walks the object's keys once,
 * stores each recognised value in a local variable, then builds the Message after the object
 * closes; toJson writes all seven keys in a fixed order. Nested values go through adapters
 * obtained from the Moshi instance at construction, so that instance needs an adapter for
 * LocalDateTime.
 */
package ru.sylavan.app.domain.model

import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {

    /**
     * Index order here is what selectName returns, so cases 0 to 6 below must follow it; -1 means
     * a key not in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "text", "time", "date", "is_read", "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by both the "time" and "date" keys.
     */
    private val dateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRead")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(Message)")
    }

    override fun fromJson(reader: JsonReader): Message {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var text: String? = null
        var timestamp: LocalDateTime? = null
        var date: LocalDateTime? = null
        var isRead: Boolean? = null
        var category: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, even nested objects, are skipped rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull; an absent key fails later
                    // with missingProperty. If a key repeats, the last value wins.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // title alone may be null or absent; both leave it null.
                1 -> title = stringNullableAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                3 -> timestamp = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "time", reader)
                4 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                5 -> isRead = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRead", "is_read", reader)
                6 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
                    reader)
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject, so the error reports the first missing
        // one in constructor order.
        return Message(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            text ?: throw Util.missingProperty("text", "text", reader),
            timestamp ?: throw Util.missingProperty("timestamp", "time", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            isRead ?: throw Util.missingProperty("isRead", "is_read", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        // A null Message is rejected; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringNullableAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("time")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
