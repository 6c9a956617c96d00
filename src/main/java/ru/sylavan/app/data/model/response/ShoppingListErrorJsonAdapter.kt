/*
 * Reads and writes ShoppingListError as a JSON object with the keys details, code, message and
 * error. The field adapters are fetched from the Moshi instance once, when this adapter is built.
 * fromJson matches each key by its index in options, keeps the values in locals, and builds the
 * object only after the closing brace. toJson writes all four keys in a fixed order. The details,
 * code and message keys must be present and non-null, while error may be absent or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ShoppingListErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShoppingListError>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the when branches
   * below rely on, so reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "details",
      "code",
      "message",
      "error")

  private val detailsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "details")

  /**
   * One adapter serves both code and message, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShoppingListError")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingListError {
    var details: Int? = null
    var code: String? = null
    var message: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1 and its value is skipped, so extra server fields are
      // ignored; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            details = detailsAdapter.fromJson(reader)
            if (details == null) {
                throw unexpectedNull("details", "details", reader)
            }
        }

        1 -> {
            code = stringAdapter.fromJson(reader)
            if (code == null) {
                throw unexpectedNull("code", "code", reader)
            }
        }

        2 -> {
            message = stringAdapter.fromJson(reader)
            if (message == null) {
                throw unexpectedNull("message", "message", reader)
            }
        }

        3 -> {
            error = errorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShoppingListError(
        details = details ?: throw missingProperty("details", "details", reader),
        code = code ?: throw missingProperty("code", "code", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingListError?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("details")
      detailsAdapter.toJson(writer, value_.details)
      writer.name("code")
      stringAdapter.toJson(writer, value_.code)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.name("error")
      errorAdapter.toJson(writer, value_.error)
      writer.endObject()
  }
}
