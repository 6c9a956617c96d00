/*
 * Serializes MessagesIdsRequest as a JSON object holding an ids array of strings. The list adapter
 * is built in the constructor from a parameterized List<String> type. Reading requires ids to
 * appear and not be null. Other keys are skipped, and a repeated ids key keeps the last array.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class MessagesIdsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesIdsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val idsAdapter: JsonAdapter<List<String>>

  init {
    val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
    idsAdapter = moshi.adapter<List<String>>(type, emptySet<Annotation>(), "ids")
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(MessagesIdsRequest)")
  }

  override fun fromJson(reader: JsonReader): MessagesIdsRequest {
    var ids: List<String>? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, which names both the property and the JSON key;
        // here they are the same.
        0 -> ids = idsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ids can still be unset here only if the key never appeared, and then missingProperty is
    // thrown.
    return MessagesIdsRequest(
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesIdsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    idsAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
