/*
 * Reads and writes PickUpPointsResponse as a JSON object whose only required key, pvz, holds an
 * array of stores. Each element is parsed by the adapter Moshi supplies for StoreResponse, reached
 * through the list adapter.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PickUpPointsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PickUpPointsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pvz")

  /**
   * Built from a parameterized List type so that Moshi can pick the StoreResponse adapter for each
   * element.
   */
  private val listOfStoreResponseAdapter: JsonAdapter<List<StoreResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreResponse::class.java),
      emptySet(), "stores")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PickUpPointsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PickUpPointsResponse {
    var stores: List<StoreResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null pvz value throws, while an empty array yields an empty list.
        0 -> stores = listOfStoreResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stores", "pvz", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing pvz key throws only after the whole object has been read.
    return PickUpPointsResponse(stores = stores ?: throw Util.missingProperty("stores", "pvz", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: PickUpPointsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pvz")
    listOfStoreResponseAdapter.toJson(writer, value_.stores)
    writer.endObject()
  }
}
