/*
 * Converts ActualMessage to and from a JSON object, using the wire names messageId, beginDtt and
 * endDtt where they differ from the property names. Reading walks the object once and keeps each
 * recognized value in a local nullable, and only after endObject does it check that all seven
 * arrived. Writing emits every property under its wire name in a fixed order. The three delegate
 * adapters are fetched once from Moshi at construction and reused for every call.
 */
package ru.sylavan.app.domain.model.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Moshi JSON adapter for [ActualMessage].
 */
class ActualMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ActualMessage>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches 0 to 6
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId", "storeId", "text", "beginDtt", "endDtt", "importance", "createDtt"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Building the adapter requires the Moshi instance to supply a LocalDateTime adapter;
     * otherwise moshi.adapter fails at construction.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateBegin")

    /**
     * Names the adapter in messages with fixed text that does not depend on any message instance.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ActualMessage").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ActualMessage {
        // Null marks a property not yet seen; a JSON null is rejected at once with unexpectedNull
        // rather than stored.
        var id: Int? = null
        var storeId: Int? = null
        var text: String? = null
        var dateBegin: LocalDateTime? = null
        var dateEnd: LocalDateTime? = null
        var importance: Int? = null
        var createDtt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key returns -1 so that
            // its name and value are skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "messageId", reader)
                1 -> storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> dateBegin = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateBegin", "beginDtt", reader)
                4 -> dateEnd = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEnd", "endDtt", reader)
                5 -> importance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance", "importance", reader)
                6 -> createDtt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDtt", "createDtt", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Checks run in constructor order, so {"messageId":5,"extra":1} fails with storeId as the
        // first missing property.
        return ActualMessage(
            id = id ?: throw Util.missingProperty("id", "messageId", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            dateBegin = dateBegin ?: throw Util.missingProperty("dateBegin", "beginDtt", reader),
            dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "endDtt", reader),
            importance = importance ?: throw Util.missingProperty("importance", "importance", reader),
            createDtt = createDtt ?: throw Util.missingProperty("createDtt", "createDtt", reader)
        )
    }

    /**
     * A null message throws NullPointerException; wrap the adapter with nullSafe() to write JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ActualMessage?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("messageId")
        intAdapter.toJson(writer, value.id)
        writer.name("storeId")
        intAdapter.toJson(writer, value.storeId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("beginDtt")
        dateTimeAdapter.toJson(writer, value.dateBegin)
        writer.name("endDtt")
        dateTimeAdapter.toJson(writer, value.dateEnd)
        writer.name("importance")
        intAdapter.toJson(writer, value.importance)
        writer.name("createDtt")
        stringAdapter.toJson(writer, value.createDtt)
        writer.endObject()
    }
}
