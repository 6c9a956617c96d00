/*
 * Reads and writes NotificationId as a one-key JSON object through Moshi, handing the number to an
 * Int adapter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notification_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "notificationId")

    override fun fromJson(reader: JsonReader): NotificationId {
        reader.beginObject()
        // Kept nullable so that an absent key can be detected after the loop. The key has no
        // default, so no mask is needed.
        var notificationId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here, while a missing key throws missingProperty below.
                // Unknown keys are skipped by the branch above.
                0 -> notificationId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notificationId", "notification_id", reader)
            }
        }
        reader.endObject()
        return NotificationId(
            notificationId = notificationId
                ?: throw Util.missingProperty("notificationId", "notification_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes exactly one key, even though reading tolerates extra keys.
        writer.beginObject()
        writer.name("notification_id")
        intAdapter.toJson(writer, value_.notificationId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("NotificationId")
            append(')')
        }
}
