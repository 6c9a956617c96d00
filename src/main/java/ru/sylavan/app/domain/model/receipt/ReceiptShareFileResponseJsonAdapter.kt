/*
 * Reads and writes ReceiptShareFileResponse with a single nullable String adapter. Neither a null
 * value nor a missing key throws, so {} yields a response with both fields null. Unknown keys are
 * skipped, and toJson writes file then file_format.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReceiptShareFileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceiptShareFileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "file_format")

  /**
   * Declared nullable, so a JSON null passes straight through to the constructor.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "file")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ReceiptShareFileResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader):
      ReceiptShareFileResponse {
    var `file`: String? = null
    var fileFormat: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "file" key overwrites the earlier value, and fileFormat behaves the same way.
        0 -> `file` = stringAdapter.fromJson(reader)
        1 -> fileFormat = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is made, since both constructor parameters accept null.
    return ReceiptShareFileResponse(
        `file` = `file`,
        fileFormat = fileFormat,
        ) }

  public override fun toJson(writer: JsonWriter, value_: ReceiptShareFileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    stringAdapter.toJson(writer, value_.`file`)
    writer.name("file_format")
    stringAdapter.toJson(writer, value_.fileFormat)
    writer.endObject()
  }
}
