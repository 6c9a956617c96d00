/*
 * Maps one synced shopping-list product between its JSON object and SyncedProductFromListResponse
 * using Moshi. The constructor gets one delegate adapter per value type, and actionId and promoId
 * share one String adapter. fromJson reads keys in any order into nullable locals and records in a
 * bitmask which defaultable keys it saw. It then builds the object either by a direct constructor
 * call or through the cached reflective default-argument constructor. toJson writes all seven keys
 * in a fixed order.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class SyncedProductFromListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncedProductFromListResponse>() {
  /**
   * selectName returns the index into this list, so the order must match the when branches in
   * fromJson. The JSON key "shortProduct" fills syncedShortProduct, and "statusDtt" fills
   * statusChangedDateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "shortProduct",
      "quantity", "isBought", "actionId", "promoId", "statusDtt")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val syncedShortProductAdapter: JsonAdapter<SyncedShortProduct> =
      moshi.adapter(SyncedShortProduct::class.java, emptySet(), "syncedShortProduct")

  private val quantityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val isBoughtAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBought")

  private val actionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "actionId")

  private val statusDttAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "statusChangedDateTime")

  @Volatile
  private var constructorRef: Constructor<SyncedProductFromListResponse>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SyncedProductFromListResponse)"
  }

  override fun fromJson(reader: JsonReader): SyncedProductFromListResponse {
    var productId: String? = null
    var syncedShortProduct: SyncedShortProduct? = null
    var quantity: Double? = null
    var isBought: Boolean? = null
    var actionId: String? = null
    var promoId: String? = null
    var statusChangedDateTime: OffsetDateTime? = null
    // Every bit starts set. Clearing bit 4 (0x10) marks actionId as read and clearing bit 5 (0x20)
    // marks promoId, matching their places as the fifth and sixth constructor parameters.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with a JSON null throws unexpectedNull, naming both the
        // property and the JSON key; a key that is absent is caught later by missingProperty.
        0 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)
        1 -> syncedShortProduct = syncedShortProductAdapter.fromJson(reader) ?:
            throw unexpectedNull("syncedShortProduct", "shortProduct", reader)
        2 -> quantity = quantityAdapter.fromJson(reader) ?: throw unexpectedNull("quantity",
                "quantity", reader)
        3 -> isBought = isBoughtAdapter.fromJson(reader) ?: throw unexpectedNull("isBought",
                "isBought", reader)
        // actionId and promoId accept a JSON null. Reading the key at all, even as null, clears
        // its bit, so the null is passed on instead of the default.
        4 -> {
          actionId = actionIdAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          promoId = actionIdAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> statusChangedDateTime = statusDttAdapter.fromJson(reader)
            ?: throw unexpectedNull("statusChangedDateTime", "statusDtt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with only bits 4 and 5 cleared, so this is true only when both actionId and
    // promoId were present. For example, an object without promoId leaves mask at 0xffffffef and
    // takes the reflective path.
    if (mask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SyncedProductFromListResponse(
          productId = productId ?: throw missingProperty("productId", "productId", reader),
          syncedShortProduct = syncedShortProduct ?: throw missingProperty("syncedShortProduct",
              "shortProduct", reader),
          quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
          isBought = isBought ?: throw missingProperty("isBought", "isBought", reader),
          actionId = actionId,
          promoId = promoId,
          statusChangedDateTime = statusChangedDateTime ?:
              throw missingProperty("statusChangedDateTime", "statusDtt", reader)
      )
    } else {
      // The default-argument constructor takes the seven values, then the mask, then a marker
      // passed as null; bits still set in the mask tell it which parameters get their defaults. A
      // missing required key still throws missingProperty before the call.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SyncedProductFromListResponse> =
          this.constructorRef ?:
              SyncedProductFromListResponse::class.java.getDeclaredConstructor(String::class.java,
          SyncedShortProduct::class.java, Double::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          productId ?: throw missingProperty("productId", "productId", reader),
          syncedShortProduct ?: throw missingProperty("syncedShortProduct", "shortProduct", reader),
          quantity ?: throw missingProperty("quantity", "quantity", reader),
          isBought ?: throw missingProperty("isBought", "isBought", reader),
          actionId,
          promoId,
          statusChangedDateTime ?: throw missingProperty("statusChangedDateTime", "statusDtt",
              reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected outright, so callers that need JSON null must wrap this adapter with
   * nullSafe. Every key is written even when actionId or promoId is null, and promoId goes through
   * the shared String adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SyncedProductFromListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("shortProduct")
    syncedShortProductAdapter.toJson(writer, value_.syncedShortProduct)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("isBought")
    isBoughtAdapter.toJson(writer, value_.isBought)
    writer.name("actionId")
    actionIdAdapter.toJson(writer, value_.actionId)
    writer.name("promoId")
    actionIdAdapter.toJson(writer, value_.promoId)
    writer.name("statusDtt")
    statusDttAdapter.toJson(writer, value_.statusChangedDateTime)
    writer.endObject()
  }
}
