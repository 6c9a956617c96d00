/*
 * Reads and writes RecipientsResponse as a JSON object with a single "recipients" array, handing
 * the list to a Moshi adapter for List<RecipientResponse>. fromJson walks the object once, keeps
 * the last value seen for the key and skips every other name. toJson always writes the key, even
 * for an empty list.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipientsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipientsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipients")

  private val recipientsAdapter: JsonAdapter<List<RecipientResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecipientResponse::class.java),
      emptySet(), "recipients")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecipientsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecipientsResponse {
    var recipients: List<RecipientResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "recipients" and -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails only after
        // endObject, when missingProperty is thrown during construction.
        0 -> recipients = recipientsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipients", "recipients", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecipientsResponse(
        recipients = recipients ?: throw Util.missingProperty("recipients", "recipients", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecipientsResponse?) {
    // Null input is rejected; callers that need to write null wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipients")
    recipientsAdapter.toJson(writer, value_.recipients)
    writer.endObject()
  }
}
