/*
 * Converts ActiveOrdersResponse to and from JSON, and hands the list itself to the adapter Moshi
 * builds for List<OrderResponse>. fromJson scans the object's keys once: "orders" must be present
 * and non-null or it throws, and any other key is skipped. toJson refuses a null value and writes
 * only the "orders" key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActiveOrdersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveOrdersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val ordersAdapter: JsonAdapter<List<OrderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
      emptySet(), "orders")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActiveOrdersResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ActiveOrdersResponse {
    var orders: List<OrderResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "orders" and -1 means any other
      // name.
      when (reader.selectName(options)) {
        0 -> orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
            "orders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "orders" appears twice the last list wins; if it never appears, as in {}, missingProperty
    // fails here.
    return ActiveOrdersResponse(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveOrdersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    ordersAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
