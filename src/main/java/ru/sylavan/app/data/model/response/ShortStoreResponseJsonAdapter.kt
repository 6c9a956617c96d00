/*
 * Converts ShortStoreResponse to and from a JSON object whose keys storeId and location differ
 * from the property names id and coordinates. Each key is matched by its index in options, decoded
 * by a delegate adapter fetched from Moshi at construction, and stored in a local. After the
 * object closes, id, name, address and coordinates must all be set, while status may be absent or
 * null. toJson always writes the five keys in the same order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.StoreStatus

class ShortStoreResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShortStoreResponse>() {
  /**
   * Positions 0 to 4 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId",
      "name",
      "address",
      "location",
      "status"
  )

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Shared by name and address, both non-null strings, so one lookup serves two fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val coordinatesAdapter: JsonAdapter<StoreCoordinates> =
      moshi.adapter(StoreCoordinates::class.java, emptySet(), "coordinates")

  /**
   * Declared nullable because status is the one optional field, and its branch stores whatever the
   * delegate returns, null included.
   */
  private val statusAdapter: JsonAdapter<StoreStatus?> = moshi.adapter(StoreStatus::class.java,
      emptySet(), "status")

  /**
   * Capacity 40 fits the text exactly: 21 prefix characters, 18 for the name and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShortStoreResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ShortStoreResponse {
    var id: Long? = null
    var name: String? = null
    var address: String? = null
    var coordinates: StoreCoordinates? = null
    var status: StoreStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"storeId":5,"extra":1} sets id to 5 and skips extra through the -1 branch,
      // then fails after endObject with a missing-property error for name.
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader)
            if (id == null) {
                throw unexpectedNull("id", "storeId", reader)
            }
        }

        1 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw unexpectedNull("name", "name", reader)
            }
        }

        2 -> {
            address = stringAdapter.fromJson(reader)
            if (address == null) {
                throw unexpectedNull("address", "address",
                    reader)
            }
        }

        3 -> {
            coordinates = coordinatesAdapter.fromJson(reader)
            if (coordinates == null) {
                throw unexpectedNull("coordinates", "location",
                    reader)
            }
        }

        4 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShortStoreResponse(
        id = id ?: throw missingProperty("id", "storeId", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        coordinates = coordinates ?: throw missingProperty("coordinates", "location", reader),
        status = status
    )
  }

  /**
   * A null value is rejected outright, so callers that need null output wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShortStoreResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("storeId")
      idAdapter.toJson(writer, value_.id)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("address")
      stringAdapter.toJson(writer, value_.address)
      writer.name("location")
      coordinatesAdapter.toJson(writer, value_.coordinates)
      writer.name("status")
      statusAdapter.toJson(writer, value_.status)
      writer.endObject()
  }
}
