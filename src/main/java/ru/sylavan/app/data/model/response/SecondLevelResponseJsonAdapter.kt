/*
 * Converts a JSON object with a required "data" entity and an optional "notifications" list to and
 * from SecondLevelResponse. The nested entity is parsed by the adapter Moshi supplies for
 * SecondLevelEntity, so its own required fields are checked there before this adapter sees the
 * result.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SecondLevelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SecondLevelResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "notifications")

  /**
   * Resolved once when the adapter is built, then reused for every read and write.
   */
  private val dataAdapter: JsonAdapter<SecondLevelEntity> =
      moshi.adapter(SecondLevelEntity::class.java, emptySet(), "data")

  private val notificationsAdapter: JsonAdapter<List<NotificationResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationResponse::class.java), emptySet(), "notifications")

  override fun toString(): String = "GeneratedJsonAdapter(SecondLevelResponse)"

  override fun fromJson(reader: JsonReader): SecondLevelResponse {
    var data: SecondLevelEntity? = null
    var notifications: List<NotificationResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null "data" value fails at once, and a missing key fails after the loop, so an empty
          // object {} ends in missingProperty.
          data = dataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        // Absent or null notifications both leave null, and repeated keys keep the last value.
        1 -> notifications = notificationsAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    return SecondLevelResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        notifications = notifications
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecondLevelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, data first.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("notifications")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
