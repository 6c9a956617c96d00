/*
 * Maps a JSON object with code and text keys to Hint, and puts text into htmlText. One nullable
 * String adapter serves both fields, so either key may be missing or null, and the matching field
 * is then null. Writing emits both keys in the order code, then text.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HintJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Hint>() {
  /**
   * selectName returns 0 for code, 1 for text and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "text")

  private val stringAdapter: JsonAdapter<String?>

  init {
    stringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "code")
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(Hint)")
  }

  override fun fromJson(reader: JsonReader): Hint {
    var code: String? = null
    var htmlText: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        // The JSON name text differs from the Kotlin property htmlText.
        1 -> htmlText = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Hint(
        code = code,
        htmlText = htmlText
    )
  }

  override fun toJson(writer: JsonWriter, value_: Hint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("text")
    stringAdapter.toJson(writer, value_.htmlText)
    writer.endObject()
  }
}
