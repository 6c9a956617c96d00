/*
 * Converts LKContextResponse to and from JSON, pairing each of its six keys with its own delegate
 * adapter taken from Moshi at construction. fromJson reads the keys in any order into locals,
 * skips unknown names and then builds the object. purchase_methods, saved_addresses and
 * store_saved must be present and non-null, while the other three default to null. toJson writes
 * all six names in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LKContextResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LKContextResponse>() {
  /**
   * Each name's position here is its branch number in fromJson: for example, "store_saved" is 3
   * and "delivery_cost" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchase_methods", "address",
      "saved_addresses", "store_saved", "pvz_saved", "delivery_cost")

  /**
   * Types.newParameterizedType builds the List<PurchaseMethodResponse> type, so Moshi chooses a
   * list adapter that decodes every element as PurchaseMethodResponse.
   */
  private val purchaseMethodsAdapter: JsonAdapter<List<PurchaseMethodResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PurchaseMethodResponse::class.java), emptySet(), "purchaseMethods")

  private val addressAdapter: JsonAdapter<AddressResponse?> = moshi.adapter(AddressResponse::class.java,
      emptySet(), "address")

  private val savedAddressesAdapter: JsonAdapter<List<AddressResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressResponse::class.java),
      emptySet(), "savedAddresses")

  /**
   * savedStoreAdapter and pvzSavedAdapter resolve the same SavedStoreResponse type. They differ
   * only in whether fromJson accepts a null result.
   */
  private val savedStoreAdapter: JsonAdapter<SavedStoreResponse> =
      moshi.adapter(SavedStoreResponse::class.java, emptySet(), "savedStore")

  private val pvzSavedAdapter: JsonAdapter<SavedStoreResponse?> =
      moshi.adapter(SavedStoreResponse::class.java, emptySet(), "pvzSaved")

  /**
   * javaObjectType asks for the boxed java.lang.Long adapter, which can return null, rather than
   * the adapter for the primitive long.
   */
  private val deliveryCostAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deliveryCost")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LKContextResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LKContextResponse {
    var purchaseMethods: List<PurchaseMethodResponse>? = null
    var address: AddressResponse? = null
    var savedAddresses: List<AddressResponse>? = null
    var savedStore: SavedStoreResponse? = null
    var pvzSaved: SavedStoreResponse? = null
    var deliveryCost: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once, with the reader's path in the message.
        // An absent key is caught only after endObject.
        0 -> purchaseMethods = purchaseMethodsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseMethods", "purchase_methods", reader)
        1 -> address = addressAdapter.fromJson(reader)
        2 -> savedAddresses = savedAddressesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savedAddresses", "saved_addresses", reader)
        3 -> savedStore = savedStoreAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savedStore", "store_saved", reader)
        4 -> pvzSaved = pvzSavedAdapter.fromJson(reader)
        5 -> deliveryCost = deliveryCostAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"purchase_methods":[],"saved_addresses":[],"store_saved":{}} gives address,
    // pvzSaved and deliveryCost all null, assuming SavedStoreResponse accepts an empty object.
    // Leaving out "store_saved" throws missingProperty instead.
    return LKContextResponse(
        purchaseMethods = purchaseMethods ?: throw Util.missingProperty("purchaseMethods",
            "purchase_methods", reader),
        address = address,
        savedAddresses = savedAddresses ?: throw Util.missingProperty("savedAddresses",
            "saved_addresses", reader),
        savedStore = savedStore ?: throw Util.missingProperty("savedStore", "store_saved", reader),
        pvzSaved = pvzSaved,
        deliveryCost = deliveryCost
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LKContextResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null address, pvzSaved or deliveryCost still goes through its nullable adapter. With
    // serializeNulls off, the writer leaves that name out of the output.
    writer.beginObject()
    writer.name("purchase_methods")
    purchaseMethodsAdapter.toJson(writer, value_.purchaseMethods)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("saved_addresses")
    savedAddressesAdapter.toJson(writer, value_.savedAddresses)
    writer.name("store_saved")
    savedStoreAdapter.toJson(writer, value_.savedStore)
    writer.name("pvz_saved")
    pvzSavedAdapter.toJson(writer, value_.pvzSaved)
    writer.name("delivery_cost")
    deliveryCostAdapter.toJson(writer, value_.deliveryCost)
    writer.endObject()
  }
}
