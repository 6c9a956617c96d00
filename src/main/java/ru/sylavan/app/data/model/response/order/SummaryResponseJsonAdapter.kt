/*
 * Converts a JSON order-summary object to and from SummaryResponse using Moshi's streaming reader
 * and writer. fromJson walks the object key by key, matches each name against the options table by
 * index, keeps each value in a local, and builds SummaryResponse only once the object has ended,
 * failing on required fields that were absent or null. Eight typed adapters are obtained from the
 * Moshi instance at construction and shared by every field of the same type and nullability.
 * toJson writes the same twenty keys in the same order as the options table.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The constructor only resolves adapters from moshi and keeps no per-call state, so one instance
 * can serve repeated reads and writes.
 */
class SummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryResponse>() {
  /**
   * Each name's position is the number selectName returns in fromJson, so inserting or reordering
   * a name shifts every branch after it; all wire names are snake_case except activeOrders.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket_weight",
      "quantity", "quantity_text", "store_min_basket", "store_free_delivery", "min_order_price",
      "delivery_cost", "delivery_price", "basket_cost", "basket_price", "discount", "total",
      "allow_checkout_sum", "allow_save_sum", "weight_notification", "bonuses_consume",
      "bonuses_accrual", "current_order_price", "service_charge_price", "activeOrders")

  /**
   * Non-null Double adapter shared by basket_weight and quantity, both required; an integer such
   * as 1 in the JSON reads as 1.0.
   */
  private val basketWeightAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "basketWeight")

  private val quantityTextAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "quantityText")

  /**
   * Boxed Double adapter, so JSON null reads as Kotlin null; it is shared by the five optional
   * doubles store_min_basket, store_free_delivery, min_order_price, bonuses_consume and
   * bonuses_accrual.
   */
  private val storeMinBasketAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "storeMinBasket")

  /**
   * Nullable Long adapter shared by delivery_cost, delivery_price, basket_price,
   * allow_checkout_sum and allow_save_sum.
   */
  private val deliveryCostAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryCost")

  /**
   * Non-null Long adapter shared by the required basket_cost, discount and total.
   */
  private val basketCostAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "basketCost")

  private val weightNotificationAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "weightNotification")

  /**
   * Nullable Int adapter shared by current_order_price and service_charge_price.
   */
  private val currentOrderPriceAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "currentOrderPrice")

  private val activeOrdersAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "activeOrders")

  override fun toString(): String = "GeneratedJsonAdapter(SummaryResponse)"

  override fun fromJson(reader: JsonReader): SummaryResponse {
    // Every local starts as null, so after the loop null means a required key was never seen,
    // while for optional keys it covers both absence and an explicit JSON null.
    var basketWeight: Double? = null
    var quantity: Double? = null
    var quantityText: String? = null
    var storeMinBasket: Double? = null
    var storeFreeDelivery: Double? = null
    var minOrderPrice: Double? = null
    var deliveryCost: Long? = null
    var deliveryPrice: Long? = null
    var basketCost: Long? = null
    var basketPrice: Long? = null
    var discount: Long? = null
    var total: Long? = null
    var allowCheckoutSum: Long? = null
    var allowSaveSum: Long? = null
    var weightNotification: String? = null
    var bonusesConsume: Double? = null
    var bonusesAccrual: Double? = null
    var currentOrderPrice: Int? = null
    var serviceChargePrice: Int? = null
    var activeOrders: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field an explicit null fails here with unexpectedNull, naming both the
        // property and the JSON key, while a key that never appears is caught after the loop by
        // missingProperty.
        0 -> basketWeight = basketWeightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketWeight", "basket_weight", reader)
        1 -> quantity = basketWeightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        2 -> quantityText = quantityTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityText", "quantity_text", reader)
        // Optional fields accept JSON null without error and simply stay null.
        3 -> storeMinBasket = storeMinBasketAdapter.fromJson(reader)
        4 -> storeFreeDelivery = storeMinBasketAdapter.fromJson(reader)
        5 -> minOrderPrice = storeMinBasketAdapter.fromJson(reader)
        6 -> deliveryCost = deliveryCostAdapter.fromJson(reader)
        7 -> deliveryPrice = deliveryCostAdapter.fromJson(reader)
        8 -> basketCost = basketCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketCost", "basket_cost", reader)
        9 -> basketPrice = deliveryCostAdapter.fromJson(reader)
        10 -> discount = basketCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
        11 -> total = basketCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        12 -> allowCheckoutSum = deliveryCostAdapter.fromJson(reader)
        13 -> allowSaveSum = deliveryCostAdapter.fromJson(reader)
        14 -> weightNotification = weightNotificationAdapter.fromJson(reader)
        15 -> bonusesConsume = storeMinBasketAdapter.fromJson(reader)
        16 -> bonusesAccrual = storeMinBasketAdapter.fromJson(reader)
        17 -> currentOrderPrice = currentOrderPriceAdapter.fromJson(reader)
        18 -> serviceChargePrice = currentOrderPriceAdapter.fromJson(reader)
        // activeOrders may be left out, but when it is present it must not be null.
        19 -> activeOrders = activeOrdersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeOrders", "activeOrders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come before skipValue because selectName returns -1 without consuming
          // the unmatched name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"basket_weight":2.0,"quantity":1,"quantity_text":"1
    // pc","basket_cost":500,"discount":0,"total":500} builds with every optional field null,
    // whereas the same object without "total" throws missingProperty for total.
    return SummaryResponse(
        basketWeight = basketWeight ?: throw Util.missingProperty("basketWeight", "basket_weight", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        quantityText = quantityText ?: throw Util.missingProperty("quantityText", "quantity_text", reader),
        storeMinBasket = storeMinBasket,
        storeFreeDelivery = storeFreeDelivery,
        minOrderPrice = minOrderPrice,
        deliveryCost = deliveryCost,
        deliveryPrice = deliveryPrice,
        basketCost = basketCost ?: throw Util.missingProperty("basketCost", "basket_cost", reader),
        basketPrice = basketPrice,
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        allowCheckoutSum = allowCheckoutSum,
        allowSaveSum = allowSaveSum,
        weightNotification = weightNotification,
        bonusesConsume = bonusesConsume,
        bonusesAccrual = bonusesAccrual,
        currentOrderPrice = currentOrderPrice,
        serviceChargePrice = serviceChargePrice
    ).apply {
      // activeOrders is not a constructor argument and is assigned afterwards; when the key was
      // absent, the property keeps the value the constructor already gave it.
      this.activeOrders = activeOrders ?: this.activeOrders
    }
  }

  override fun toJson(writer: JsonWriter, value: SummaryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields go through boxed adapters that write null, which JsonWriter drops together
    // with the key name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("basket_weight")
    basketWeightAdapter.toJson(writer, value.basketWeight)
    writer.name("quantity")
    basketWeightAdapter.toJson(writer, value.quantity)
    writer.name("quantity_text")
    quantityTextAdapter.toJson(writer, value.quantityText)
    writer.name("store_min_basket")
    storeMinBasketAdapter.toJson(writer, value.storeMinBasket)
    writer.name("store_free_delivery")
    storeMinBasketAdapter.toJson(writer, value.storeFreeDelivery)
    writer.name("min_order_price")
    storeMinBasketAdapter.toJson(writer, value.minOrderPrice)
    writer.name("delivery_cost")
    deliveryCostAdapter.toJson(writer, value.deliveryCost)
    writer.name("delivery_price")
    deliveryCostAdapter.toJson(writer, value.deliveryPrice)
    writer.name("basket_cost")
    basketCostAdapter.toJson(writer, value.basketCost)
    writer.name("basket_price")
    deliveryCostAdapter.toJson(writer, value.basketPrice)
    writer.name("discount")
    basketCostAdapter.toJson(writer, value.discount)
    writer.name("total")
    basketCostAdapter.toJson(writer, value.total)
    writer.name("allow_checkout_sum")
    deliveryCostAdapter.toJson(writer, value.allowCheckoutSum)
    writer.name("allow_save_sum")
    deliveryCostAdapter.toJson(writer, value.allowSaveSum)
    writer.name("weight_notification")
    weightNotificationAdapter.toJson(writer, value.weightNotification)
    writer.name("bonuses_consume")
    storeMinBasketAdapter.toJson(writer, value.bonusesConsume)
    writer.name("bonuses_accrual")
    storeMinBasketAdapter.toJson(writer, value.bonusesAccrual)
    writer.name("current_order_price")
    currentOrderPriceAdapter.toJson(writer, value.currentOrderPrice)
    writer.name("service_charge_price")
    currentOrderPriceAdapter.toJson(writer, value.serviceChargePrice)
    writer.name("activeOrders")
    activeOrdersAdapter.toJson(writer, value.activeOrders)
    writer.endObject()
  }
}
