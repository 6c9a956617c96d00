/*
 * Converts AddAllToShoppingListResponse to and from JSON. Both fields are nullable, so fromJson
 * accepts a missing or null key and leaves that field null, and it skips unknown keys. The data
 * value goes through Moshi's adapter for Any, so it comes back as plain maps, lists, strings,
 * numbers or booleans rather than a typed model.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddAllToShoppingListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddAllToShoppingListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "notifications")

  private val dataAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "data")

  private val notificationsAdapter: JsonAdapter<List<NotificationModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationModel::class.java),
      emptySet(), "notifications")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AddAllToShoppingListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AddAllToShoppingListResponse {
    var data: Any? = null
    var notifications: List<NotificationModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Moshi's adapter for Any reads JSON numbers as Double, so {"data": 5} gives 5.0, and an
        // object gives a Map.
        0 -> data = dataAdapter.fromJson(reader)
        1 -> notifications = notificationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddAllToShoppingListResponse(
        data = data,
        notifications = notifications
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddAllToShoppingListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("notifications")
    // Both names are written in order; when a value is null, the writer's serializeNulls setting
    // decides whether that key appears in the output.
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
