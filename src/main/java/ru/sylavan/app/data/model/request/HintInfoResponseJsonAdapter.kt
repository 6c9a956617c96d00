/*
 * Reads and writes HintInfoResponse as a JSON object with one optional hints array. It uses a
 * List<Hint> adapter that Moshi resolves once, at construction. Unknown keys are skipped, and a
 * missing hints key and a JSON null both give a null list.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class HintInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HintInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hints")

  private val hintsAdapter: JsonAdapter<List<Hint>?>

  init {
    // The element type has to be given explicitly because List<Hint> is erased at runtime.
    val type: Type = Types.newParameterizedType(List::class.java, Hint::class.java)
    hintsAdapter = moshi.adapter<List<Hint>?>(type, emptySet<Annotation>(), "hints")
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(HintInfoResponse)")
  }

  override fun fromJson(reader: JsonReader): HintInfoResponse {
    var hints: List<Hint>? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the required fields in the other adapters, there is no null check here, so a JSON
        // null is stored as it is.
        0 -> hints = hintsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HintInfoResponse(
        hints = hints
    )
  }

  override fun toJson(writer: JsonWriter, value_: HintInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hints")
    hintsAdapter.toJson(writer, value_.hints)
    writer.endObject()
  }
}
