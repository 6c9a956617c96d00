/*
 * Converts the chat history JSON object to and from ChatMessagesHistory with Moshi. pages may be
 * absent or null, and in either case it stays null, while messages must be present and non-null.
 * Duplicate keys keep the last value, and unknown keys are skipped.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ChatMessagesHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessagesHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pages", "messages")
  /**
   * Uses the boxed Integer type so that a JSON null can be represented as a Kotlin null.
   */
  private val pagesAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pages")

  private val messagesAdapter: JsonAdapter<List<ChatMessage>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, ChatMessage::class.java),
          emptySet(),
          "messages")

  override fun fromJson(reader: JsonReader): ChatMessagesHistory {
    var pages: Int? = null
    var messages: List<ChatMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No null check here, so both a JSON null and a missing pages key leave pages null.
        0 -> pages = pagesAdapter.fromJson(reader)
        1 -> messages = messagesAdapter.fromJson(reader) ?: throw unexpectedNull("messages", "messages", reader)
      }
    }
    reader.endObject()
    // A missing messages key fails here with missingProperty, after the object has been fully
    // read.
    return ChatMessagesHistory(
        pages = pages,
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessagesHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pages")
    pagesAdapter.toJson(writer, value_.pages)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  /**
   * 41 is the length of GeneratedJsonAdapter(ChatMessagesHistory): 21 + 19 + 1.
   */
  override fun toString(): String =
      buildString(41) {
    append("GeneratedJsonAdapter(").append("ChatMessagesHistory").append(')')
      }
}
