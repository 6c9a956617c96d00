/*
 * Reads and writes DeactivateData as a JSON object holding one "notifications" list, handing the
 * list to an adapter built once from the given Moshi. fromJson keeps only that key and skips every
 * other member, so a missing or null key leaves notifications null. toJson rejects a null
 * DeactivateData and always writes the key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeactivateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeactivateData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    /**
     * newParameterizedType keeps the Notification element type, so Moshi resolves an adapter that
     * reads each list element as a Notification.
     */
    private val listOfNotificationAdapter: JsonAdapter<List<Notification>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
                    emptySet(), "notifications")

    override fun toString(): String = "GeneratedJsonAdapter(DeactivateData)"

    override fun fromJson(reader: JsonReader): DeactivateData {
        var notifications: List<Notification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notifications = listOfNotificationAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized names are dropped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeactivateData(
                notifications = notifications
        )
    }

    override fun toJson(writer: JsonWriter, value: DeactivateData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfNotificationAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }
}
