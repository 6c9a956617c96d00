/*
 * Reads and writes ShoppingListShareLinkResponse as an object holding a single share_text string.
 * fromJson skips every other key and fails if share_text is null or absent. toJson writes only
 * that key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ShoppingListShareLinkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShoppingListShareLinkResponse>() {
  /**
   * This is the only name, so selectName returns 0 for share_text and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("share_text")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Capacity 51 is the exact length: 21 prefix characters, 29 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ShoppingListShareLinkResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingListShareLinkResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            message = messageAdapter.fromJson(reader)
            if (message == null) {
                // unexpectedNull reports an explicit JSON null, while missingProperty below
                // reports a key that never appeared.
                throw unexpectedNull("message", "share_text",
                    reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShoppingListShareLinkResponse(
        message = message ?: throw missingProperty("message", "share_text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingListShareLinkResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("share_text")
      messageAdapter.toJson(writer, value_.message)
      writer.endObject()
  }
}
