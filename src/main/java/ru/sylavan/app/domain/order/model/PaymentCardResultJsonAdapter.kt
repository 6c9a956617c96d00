/*
 * Reads and writes PaymentCardResult as a JSON object with the names "status" and "notifications".
 * Each field's value is handed to a Moshi adapter, one for Boolean and one for a list of
 * NotificationModel. fromJson matches each name by its index in the options table, skips unknown
 * names, and builds the result with any absent field left null. toJson refuses a null value, then
 * writes both names in order.
 */
package ru.sylavan.app.domain.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ru.sylavan.app.data.model.response.NotificationModel

class PaymentCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardResult>() {
  /**
   * The order here sets what selectName returns: 0 means status and 1 means notifications,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "notifications")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")

  private val listOfNotificationModelAdapter: JsonAdapter<List<NotificationModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationModel::class.java),
        emptySet(), "notifications")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PaymentCardResult").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentCardResult {
    var status: Boolean? = null
    var notifications: List<NotificationModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"status":true,"extra":1} sets status to true, skips the extra name and its
      // value, and leaves notifications null.
      when (reader.selectName(options)) {
        0 -> status = booleanAdapter.fromJson(reader)
        1 -> notifications = listOfNotificationModelAdapter.fromJson(reader)
        -1 -> {
          // Неизвестное имя, пропускаем.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentCardResult(
        status = status,
        notifications = notifications
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentCardResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("notifications")
    listOfNotificationModelAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
