/*
 * Reads and writes MessagesUnreadCount as an object whose message_count is decoded by Moshi's
 * boxed Int adapter, so a null or absent count stays null; other keys are skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see @ru.sylavan.app.data.model.response.MessagesUnreadCount
 */
public class MessagesUnreadCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesUnreadCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message_count")

  /**
   * Int::class.javaObjectType requests java.lang.Integer, the boxed type, which matches the
   * nullable count field.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessagesUnreadCount").append(')') }

  public override fun fromJson(reader: JsonReader): MessagesUnreadCount {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If message_count appears more than once, the last value wins.
        0 -> count = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagesUnreadCount(
      count = count,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MessagesUnreadCount?) {
    // A null MessagesUnreadCount is rejected here; only an adapter wrapped with nullSafe() writes
    // JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_count")
    integerAdapter.toJson(writer, `value`.count)
    writer.endObject()
  }
}
