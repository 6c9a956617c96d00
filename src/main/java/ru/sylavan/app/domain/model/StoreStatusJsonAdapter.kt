/*
 * Converts StoreStatus to and from a JSON object and maps the JSON key nextChangeDtt to the
 * nextChangeDateTime property. Int, String and LocalDateTime values are delegated to adapters
 * taken from the Moshi instance passed to the constructor, so that instance must be able to supply
 * a LocalDateTime adapter. fromJson gathers values into nullable locals, skips unknown keys, and
 * builds the object after the closing brace. scheduleId, statusType and description are required
 * and must be non-null, while nextChangeDtt may be missing or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class StoreStatusJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStatus>() {
    /**
     * Positions 0 to 3 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("scheduleId", "statusType", "nextChangeDtt", "description")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "scheduleId")
    /**
     * Declared nullable because nextChangeDtt is optional, and no null check follows its read.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "nextChangeDateTime")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "description")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(StoreStatus)") }

    override fun fromJson(reader: JsonReader): StoreStatus {
        var scheduleIdVal: Int? = null
        var statusTypeVal: Int? = null
        // Stays null if nextChangeDtt is absent, so a missing key and a JSON null give the same
        // result.
        var nextChangeDateTimeVal: LocalDateTime? = null
        var descriptionVal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    scheduleIdVal = intAdapter.fromJson(reader)
                    scheduleIdVal =
                        requireNotNull(scheduleIdVal) { throw Util.unexpectedNull("scheduleId", "scheduleId", reader) }
                }

                1 -> {
                    statusTypeVal = intAdapter.fromJson(reader)
                    statusTypeVal =
                        requireNotNull(statusTypeVal) { throw Util.unexpectedNull("statusType", "statusType", reader) }
                }

                2 -> {
                    // There is no requireNotNull here, unlike the other three keys.
                    nextChangeDateTimeVal = dateTimeAdapter.fromJson(reader)
                }

                3 -> {
                    descriptionVal = stringAdapter.fromJson(reader)
                    descriptionVal =
                        requireNotNull(descriptionVal) { throw Util.unexpectedNull("description", "description", reader) }
                }
            }
        }
        reader.endObject()
        // Example: {"scheduleId":1,"statusType":2,"description":"x"} yields nextChangeDateTime =
        // null, while the same object without description throws Util.missingProperty.
        return StoreStatus(
            scheduleId = scheduleIdVal ?: throw Util.missingProperty("scheduleId", "scheduleId", reader),
            statusType = statusTypeVal ?: throw Util.missingProperty("statusType", "statusType", reader),
            nextChangeDateTime = nextChangeDateTimeVal,
            description = descriptionVal ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreStatus?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("scheduleId")
        intAdapter.toJson(writer, value_.scheduleId)
        writer.name("statusType")
        intAdapter.toJson(writer, value_.statusType)
        writer.name("nextChangeDtt")
        // nextChangeDateTime may be null here, so what is written for it depends on
        // dateTimeAdapter and on how the writer handles nulls.
        dateTimeAdapter.toJson(writer, value_.nextChangeDateTime)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
