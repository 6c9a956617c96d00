/*
 * Converts ReceiptStore to and from a JSON object with the keys id, name and address. fromJson
 * reads id with the primitive int adapter and both strings with one non-null String adapter, and
 * it skips unknown keys. A null value throws inside the loop, while a missing key throws after
 * endObject. toJson writes the three keys in the same order as options.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceiptStoreJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptStore>() {
  /**
   * Each name's position is its case number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address")

  /**
   * Primitive int adapter, so a null id throws, and a number that is not an exact 32-bit integer,
   * such as 1.5, fails when read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by name and address, and it rejects a JSON null for either of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ReceiptStore").append(')')
    }

  public override fun fromJson(reader: JsonReader): ReceiptStore {
    var id: Int? = null
    var name: String? = null
    var address: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        -1 -> {
          // Unknown keys and their values are consumed and dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"name":"A"} parses the loop fine but then throws missingProperty for
    // address.
    return ReceiptStore(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        ) }

  public override fun toJson(writer: JsonWriter, value_: ReceiptStore?) {
    // Null stores are refused, so nullable values need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
