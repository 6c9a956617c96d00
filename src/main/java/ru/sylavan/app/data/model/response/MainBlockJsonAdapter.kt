/*
 * Converts the top-level MainBlock JSON object, whose only field is data, to and from MainBlock.
 * It hands the data value to Moshi's adapter for Data and skips any other field.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * @see @ru.sylavan.app.data.model.response.MainBlock
 */
public class MainBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MainBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MainBlock").append(')') }

  public override fun fromJson(reader: JsonReader): MainBlock {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data fails at once through Util.unexpectedNull rather than waiting
        // for the missing check.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainBlock(
      data = data ?: throw Util.missingProperty("data_", "data", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MainBlock?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, `value`.data)
    writer.endObject()
  }
}
