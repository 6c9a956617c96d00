/*
 * Converts store JSON objects to and from StoresListResponse. fromJson matches each key against a
 * fixed name table and reads values through per-type adapters taken from the given Moshi instance.
 * It also records in a bit mask which of the three defaulted fields were present. When all three
 * appeared it calls the constructor directly; otherwise it fills an argument array and calls the
 * class's synthetic defaults constructor by reflection, caching that lookup. toJson writes the
 * eight keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StoresListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoresListResponse>() {
  /**
   * Indices 0 to 7 follow this key order and pick the branches in fromJson, so reordering the
   * names without the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address",
      "latitude", "longitude", "schedule_status", "change_status", "status_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "scheduleStatus")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "statusType")

  @Volatile
  private var constructorRef: Constructor<StoresListResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StoresListResponse").append(')') }

  override fun fromJson(reader: JsonReader): StoresListResponse {
    // Starts with every bit set; bits 5, 6 and 7 are cleared when schedule_status, change_status
    // and status_type appear, matching those constructor parameter positions.
    var _mask0 = -1
    var id: Long? = null
    var name: String? = null
    var fullAddress: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var scheduleStatus: String? = null
    var changeStatus: String? = null
    var statusType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field throws at once; a repeated key simply overwrites the
          // earlier value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          fullAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullAddress",
              "address", reader)
        }
        3 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        4 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        5 -> {
          scheduleStatus = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed
          // through rather than replaced by the "" default.
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          changeStatus = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          statusType = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff1f is -1 with bits 5, 6 and 7 cleared, meaning all three defaulted keys were present
    // and no defaults are needed.
    if (_mask0 == 0xffffff1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StoresListResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          fullAddress = fullAddress ?: throw Util.missingProperty("fullAddress", "address",
              reader),
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          scheduleStatus = scheduleStatus,
          changeStatus = changeStatus,
          statusType = statusType
      )
    }
    // Reflectively invoke the synthetic defaults constructor (DefaultConstructorMarker is the
    // last parameter)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StoresListResponse> = this.constructorRef ?:
        StoresListResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Ten slots hold the eight properties, the mask and the marker; e.g. if only status_type was
    // missing, the mask is 0xffffff9f, bit 7 stays set, and the synthetic constructor applies
    // statusType's default of null.
    val arguments = arrayOfNulls<Any?>(10)
    // Required fields are checked on this path too, throwing missingProperty when a key never
    // appeared.
    arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
    arguments[1] = name ?: throw Util.missingProperty("name", "name", reader)
    arguments[2] = fullAddress ?: throw Util.missingProperty("fullAddress", "address", reader)
    arguments[3] = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
    arguments[4] = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    arguments[5] = scheduleStatus
    arguments[6] = changeStatus
    arguments[7] = statusType
    arguments[8] = _mask0
    // The DefaultConstructorMarker slot is passed as null.
    arguments[9] = null
    return localConstructor.newInstance(*arguments)
  }

  /**
   * Writes the JSON names rather than the Kotlin names, so fullAddress goes out as address and can
   * be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: StoresListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address")
    stringAdapter.toJson(writer, value.fullAddress)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("schedule_status")
    nullableStringAdapter.toJson(writer, value.scheduleStatus)
    writer.name("change_status")
    nullableStringAdapter.toJson(writer, value.changeStatus)
    writer.name("status_type")
    nullableIntAdapter.toJson(writer, value.statusType)
    writer.endObject()
  }
}
