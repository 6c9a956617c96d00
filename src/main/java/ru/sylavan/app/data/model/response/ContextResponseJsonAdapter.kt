/*
 * Converts between JSON objects and ContextResponse, reading the seven fields in any order and
 * skipping unknown names. fromJson collects each value into a nullable local, and for pvz_id,
 * user_uuid, device_id and address it clears one bit in mask0 as it reads them. After the object
 * ends, the mask picks the path. If all four of those fields were read, the plain constructor is
 * used. Otherwise a constructor found by reflection is used, which takes the mask and applies
 * defaults for the unread parameters. toJson writes all seven names in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContextResponseJsonAdapter(moshi : Moshi) : JsonAdapter<ContextResponse>() {
  private val options = JsonReader.Options.of(
      "purchase_method", "store_id", "pvz_id", "user_uuid", "device_id", "address",
      "im_available")
  /**
   * The last argument to each adapter call only labels the lookup; the same string adapter is
   * shared by pvz_id, user_uuid and device_id.
   */
  private val purchaseMethodAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
      "purchase_method")
  private val storeIdAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "storeId")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "pvzId")
  private val addressAdapter = moshi.adapter<AddressResponse>(AddressResponse::class.java, emptySet(), "address")
  private val imAvailableAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "imAvailable")

  @Volatile
  private var constructorRef: Constructor<ContextResponse>? = null

  override fun fromJson(reader: JsonReader): ContextResponse {
    var purchaseMethod: Int? = null
    var storeId: Long? = null
    var pvzId: String? = null
    var userUuid: String? = null
    var deviceId: String? = null
    var address: AddressResponse? = null
    var imAvailable: Boolean? = null
    // Bits cleared here mark the parameters with default values that were read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // A JSON null here is rejected with unexpectedNull. A field that never appears is caught
        // after the loop with missingProperty instead.
        0 -> purchaseMethod = purchaseMethodAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchase_method", "purchase_method", reader)
        1 -> storeId = storeIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("storeId", "store_id", reader)
        2 -> {
          pvzId = stringAdapter.fromJson(reader)
          // Clears bit 2, so -1 becomes 0xfffffffb.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userUuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> imAvailable = imAvailableAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imAvailable", "im_available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is all bits set except 2 to 5, which happens only when pvz_id, user_uuid,
    // device_id and address were all read. For example, JSON without "address" leaves 0xffffffe3,
    // with bit 5 still set, and goes to the else branch.
    if (mask0 == 0xffffffc3.toInt()) {
      // Every parameter with a default value was read, so the constructor is called directly
      return ContextResponse(
          purchase_method = purchaseMethod ?: throw Util.missingProperty("purchase_method", "purchase_method", reader),
          storeId = storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
          pvzId = pvzId,
          userUuid = userUuid,
          deviceId = deviceId,
          address = address,
          imAvailable = imAvailable ?: throw Util.missingProperty("imAvailable", "im_available",
          reader)
      )
    } else {
      // Missing values fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<ContextResponse> = this.constructorRef
          ?: ContextResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, AddressResponse::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 is passed as the bitmask argument, so each set bit among 2 to 5 makes the
      // constructor use that parameter's default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          purchaseMethod ?: throw Util.missingProperty("purchase_method", "purchase_method", reader),
          storeId ?: throw Util.missingProperty("storeId", "store_id", reader),
          pvzId,
          userUuid,
          deviceId,
          address,
          imAvailable ?: throw Util.missingProperty("imAvailable", "im_available", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ContextResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchase_method")
    purchaseMethodAdapter.toJson(writer, value.purchase_method)
    writer.name("store_id")
    storeIdAdapter.toJson(writer, value.storeId)
    writer.name("pvz_id")
    // Nullable fields are still handed to the shared string and address adapters, so their names
    // are always written.
    stringAdapter.toJson(writer, value.pvzId)
    writer.name("user_uuid")
    stringAdapter.toJson(writer, value.userUuid)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("im_available")
    imAvailableAdapter.toJson(writer, value.imAvailable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContextResponse)"
}
