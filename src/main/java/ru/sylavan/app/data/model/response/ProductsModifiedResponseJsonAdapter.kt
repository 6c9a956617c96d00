/*
 * Converts JSON objects to and from ProductsModifiedResponse. fromJson matches each key to an
 * index in options and decodes its value with one of the delegate adapters built once in the
 * constructor. It keeps each value in a local and calls the constructor only after the object
 * closes, so key order in the input does not matter. Twelve required keys raise a
 * JsonDataException when they are absent or rejected as null, and unknown keys are skipped. toJson
 * writes the same 33 keys in the same order as options.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor

/**
 * The Moshi instance is used only to look up the delegate adapters below. They are resolved once
 * here and are not fetched again on each call.
 */
public class ProductsModifiedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductsModifiedResponse>() {
  /**
   * Each name's position is the index that selectName returns, and the branches 0 to 32 in
   * fromJson depend on it. Inserting or moving a name here without renumbering those branches
   * would store values in the wrong locals. A name not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "vendor_code",
      "url", "name_cut", "name_uncut", "main_category_id", "price_per", "product_quantity",
      "product_quantity_number", "total_product_quantity", "total_product_quantity_number",
      "price_max", "basket_total_price", "payment_amount", "payment_amount_discount", "discount_flag",
      "favorite_flag", "type", "product_uom", "product_price", "total_price", "product_cost",
      "available_quantity", "active", "active_text", "denial_of_receipt", "replacements",
      "pickup_only", "basket_flag", "is_adult", "special_price_color", "price_representation")

  /**
   * This adapter is shared by all five required string keys, not only id; the last argument is
   * just the field label Moshi uses in error messages. A JSON null still comes back as null, which
   * is why fromJson checks each result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the eight optional string keys. A JSON null and an absent key both leave the
   * property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * javaObjectType asks for a boxed Double so that null is a legal result. It serves the three
   * optional quantity numbers.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "productQuantityNumber")

  /**
   * Boxed Integer adapter for the five optional amounts: price_max, basket_total_price,
   * payment_amount, total_price and product_cost.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "priceMax")

  /**
   * Primitive int adapter for the three required integers: payment_amount_discount, product_price
   * and active.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "paymentAmountDiscount")

  /**
   * Primitive boolean adapter for the four required flags: discount_flag, pickup_only, basket_flag
   * and is_adult.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "discountFlag")

  /**
   * Boxed Boolean adapter for the optional favorite_flag and denial_of_receipt.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favoriteFlag")

  /**
   * The type is built with Types.newParameterizedType because a class literal cannot carry the
   * element type. Moshi needs that type to choose how each list element is decoded.
   */
  private val replacementsAdapter: JsonAdapter<List<ReplacementsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplacementsResponse::class.java),
      emptySet(), "replacements")

  /**
   * Nested objects under special_price_color and price_representation are handed to whatever
   * adapters Moshi provides for those classes.
   */
  private val specialColorAdapter: JsonAdapter<SpecialColor?> =
      moshi.adapter(SpecialColor::class.java, emptySet(), "specialPriceColor")

  private val priceRepresentationAdapter: JsonAdapter<PriceRepresentation?> =
      moshi.adapter(PriceRepresentation::class.java, emptySet(), "priceRepresentation")

  /**
   * The capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductsModifiedResponse").append(')')
    }

  /**
   * Each local stays null until its key is read. For optional keys, null therefore means either
   * absent or explicitly null. A key that appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ProductsModifiedResponse {
    var id: String? = null
    var code: String? = null
    var vendorCode: String? = null
    var url: String? = null
    var nameCut: String? = null
    var nameUncut: String? = null
    var mainCategoryId: String? = null
    var pricePer: String? = null
    var productQuantity: String? = null
    var productQuantityNumber: Double? = null
    var totalProductQuantity: String? = null
    var totalProductQuantityNumber: Double? = null
    var priceMax: Int? = null
    var basketTotalPrice: Int? = null
    var paymentAmount: Int? = null
    var paymentAmountDiscount: Int? = null
    var discountFlag: Boolean? = null
    var favoriteFlag: Boolean? = null
    var type: String? = null
    var productUom: String? = null
    var productPrice: Int? = null
    var totalPrice: Int? = null
    var productCost: Int? = null
    var availableQuantity: Double? = null
    var active: Int? = null
    var activeText: String? = null
    var denialOfReceipt: Boolean? = null
    var replacements: List<ReplacementsResponse>? = null
    var pickupOnly: Boolean? = null
    var basketFlag: Boolean? = null
    var isAdult: Boolean? = null
    var specialPriceColor: SpecialColor? = null
    var priceRepresentation: PriceRepresentation? = null
    // This call pairs with endObject after the loop. The reader must be at the start of a JSON
    // object, otherwise it throws.
    reader.beginObject()
    // The loop runs until the closing brace, and each pass consumes exactly one name and its
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed. skipValue also skips a whole nested
          // object or array, which keeps the reader in step for the next key.
          reader.skipValue()
        }
        // If a required key arrives as a JSON null, this fails at once with unexpectedNull, naming
        // both the Kotlin property and the JSON key. A key that is absent is only caught later,
        // when the object is built.
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // Optional keys store whatever the adapter returns, null included, without any check.
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          vendorCode = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          nameCut = stringAdapter.fromJson(reader)
          if (nameCut == null) {
            throw Util.unexpectedNull("nameCut", "name_cut", reader)
          }
        }
        5 -> {
          nameUncut = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          mainCategoryId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          pricePer = stringAdapter.fromJson(reader)
          if (pricePer == null) {
            throw Util.unexpectedNull("pricePer", "price_per", reader)
          }
        }
        8 -> {
          productQuantity = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          productQuantityNumber = nullableDoubleAdapter.fromJson(reader)
        }
        10 -> {
          totalProductQuantity = stringAdapter.fromJson(reader)
          if (totalProductQuantity == null) {
            throw Util.unexpectedNull("totalProductQuantity", "total_product_quantity", reader)
          }
        }
        11 -> {
          totalProductQuantityNumber = nullableDoubleAdapter.fromJson(reader)
        }
        12 -> {
          priceMax = nullableIntAdapter.fromJson(reader)
        }
        13 -> {
          basketTotalPrice = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
          paymentAmount = nullableIntAdapter.fromJson(reader)
        }
        15 -> {
          paymentAmountDiscount = intAdapter.fromJson(reader)
          if (paymentAmountDiscount == null) {
            throw Util.unexpectedNull("paymentAmountDiscount", "payment_amount_discount", reader)
          }
        }
        16 -> {
          discountFlag = booleanAdapter.fromJson(reader)
          if (discountFlag == null) {
            throw Util.unexpectedNull("discountFlag", "discount_flag", reader)
          }
        }
        17 -> {
          favoriteFlag = nullableBooleanAdapter.fromJson(reader)
        }
        18 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          productUom = stringAdapter.fromJson(reader)
          if (productUom == null) {
            throw Util.unexpectedNull("productUom", "product_uom", reader)
          }
        }
        20 -> {
          productPrice = intAdapter.fromJson(reader)
          if (productPrice == null) {
            throw Util.unexpectedNull("productPrice", "product_price", reader)
          }
        }
        21 -> {
          totalPrice = nullableIntAdapter.fromJson(reader)
        }
        22 -> {
          productCost = nullableIntAdapter.fromJson(reader)
        }
        23 -> {
          availableQuantity = nullableDoubleAdapter.fromJson(reader)
        }
        24 -> {
          active = intAdapter.fromJson(reader)
          if (active == null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        25 -> {
          activeText = nullableStringAdapter.fromJson(reader)
        }
        26 -> {
          denialOfReceipt = nullableBooleanAdapter.fromJson(reader)
        }
        // The list is stored as returned. A null here is accepted, because the matching
        // constructor parameter is nullable.
        27 -> {
          replacements = replacementsAdapter.fromJson(reader)
        }
        28 -> {
          pickupOnly = booleanAdapter.fromJson(reader)
          if (pickupOnly == null) {
            throw Util.unexpectedNull("pickupOnly", "pickup_only", reader)
          }
        }
        29 -> {
          basketFlag = booleanAdapter.fromJson(reader)
          if (basketFlag == null) {
            throw Util.unexpectedNull("basketFlag", "basket_flag", reader)
          }
        }
        30 -> {
          isAdult = booleanAdapter.fromJson(reader)
          if (isAdult == null) {
            throw Util.unexpectedNull("isAdult", "is_adult", reader)
          }
        }
        31 -> {
          specialPriceColor = specialColorAdapter.fromJson(reader)
        }
        32 -> {
          priceRepresentation = priceRepresentationAdapter.fromJson(reader)
        }
      }
    }
    // This consumes the closing brace, so the reader ends just past this object and is ready for
    // the caller's next token.
    reader.endObject()
    // Each "?: throw" turns a required key that never appeared into a missingProperty exception.
    // The arguments are evaluated in order, so the first missing key in this list is the one
    // reported. For example, JSON without "active" passes through the loop with active still null,
    // and fails here instead of producing an object.
    return ProductsModifiedResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      code = code,
      vendorCode = vendorCode,
      url = url,
      nameCut = nameCut ?: throw Util.missingProperty("nameCut", "name_cut", reader),
      nameUncut = nameUncut,
      mainCategoryId = mainCategoryId,
      pricePer = pricePer ?: throw Util.missingProperty("pricePer", "price_per", reader),
      productQuantity = productQuantity,
      productQuantityNumber = productQuantityNumber,
      totalProductQuantity = totalProductQuantity ?: throw
          Util.missingProperty("totalProductQuantity", "total_product_quantity", reader),
      totalProductQuantityNumber = totalProductQuantityNumber,
      priceMax = priceMax,
      basketTotalPrice = basketTotalPrice,
      paymentAmount = paymentAmount,
      paymentAmountDiscount = paymentAmountDiscount ?: throw
          Util.missingProperty("paymentAmountDiscount", "payment_amount_discount", reader),
      discountFlag = discountFlag ?: throw Util.missingProperty("discountFlag", "discount_flag",
          reader),
      favoriteFlag = favoriteFlag,
      type = type,
      productUom = productUom ?: throw Util.missingProperty("productUom", "product_uom", reader),
      productPrice = productPrice ?: throw Util.missingProperty("productPrice", "product_price",
          reader),
      totalPrice = totalPrice,
      productCost = productCost,
      availableQuantity = availableQuantity,
      active = active ?: throw Util.missingProperty("active", "active", reader),
      activeText = activeText,
      denialOfReceipt = denialOfReceipt,
      replacements = replacements,
      pickupOnly = pickupOnly ?: throw Util.missingProperty("pickupOnly", "pickup_only", reader),
      basketFlag = basketFlag ?: throw Util.missingProperty("basketFlag", "basket_flag", reader),
      isAdult = isAdult ?: throw Util.missingProperty("isAdult", "is_adult", reader),
      specialPriceColor = specialPriceColor,
      priceRepresentation = priceRepresentation,
    )
  }

  /**
   * Every key is written, including those whose value is null. Whether a null pair reaches the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductsModifiedResponse?): Unit {
    // Throws IllegalArgumentException for a null value. Callers that may pass null need the
    // nullSafe() wrapper named in the message.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("vendor_code")
    nullableStringAdapter.toJson(writer, value_.vendorCode)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("name_cut")
    stringAdapter.toJson(writer, value_.nameCut)
    writer.name("name_uncut")
    nullableStringAdapter.toJson(writer, value_.nameUncut)
    writer.name("main_category_id")
    nullableStringAdapter.toJson(writer, value_.mainCategoryId)
    writer.name("price_per")
    stringAdapter.toJson(writer, value_.pricePer)
    writer.name("product_quantity")
    nullableStringAdapter.toJson(writer, value_.productQuantity)
    writer.name("product_quantity_number")
    nullableDoubleAdapter.toJson(writer, value_.productQuantityNumber)
    writer.name("total_product_quantity")
    stringAdapter.toJson(writer, value_.totalProductQuantity)
    writer.name("total_product_quantity_number")
    nullableDoubleAdapter.toJson(writer, value_.totalProductQuantityNumber)
    writer.name("price_max")
    nullableIntAdapter.toJson(writer, value_.priceMax)
    writer.name("basket_total_price")
    nullableIntAdapter.toJson(writer, value_.basketTotalPrice)
    writer.name("payment_amount")
    nullableIntAdapter.toJson(writer, value_.paymentAmount)
    writer.name("payment_amount_discount")
    intAdapter.toJson(writer, value_.paymentAmountDiscount)
    writer.name("discount_flag")
    booleanAdapter.toJson(writer, value_.discountFlag)
    writer.name("favorite_flag")
    nullableBooleanAdapter.toJson(writer, value_.favoriteFlag)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("product_uom")
    stringAdapter.toJson(writer, value_.productUom)
    writer.name("product_price")
    intAdapter.toJson(writer, value_.productPrice)
    // total_price and replacements are read from this class's own properties; every other value
    // comes from members of the parent class.
    writer.name("total_price")
    nullableIntAdapter.toJson(writer, value_.totalPrice)
    writer.name("product_cost")
    nullableIntAdapter.toJson(writer, value_.productCost)
    writer.name("available_quantity")
    nullableDoubleAdapter.toJson(writer, value_.availableQuantity)
    writer.name("active")
    intAdapter.toJson(writer, value_.active)
    writer.name("active_text")
    nullableStringAdapter.toJson(writer, value_.activeText)
    writer.name("denial_of_receipt")
    nullableBooleanAdapter.toJson(writer, value_.denialOfReceipt)
    writer.name("replacements")
    replacementsAdapter.toJson(writer, value_.replacements)
    writer.name("pickup_only")
    booleanAdapter.toJson(writer, value_.pickupOnly)
    writer.name("basket_flag")
    booleanAdapter.toJson(writer, value_.basketFlag)
    writer.name("is_adult")
    booleanAdapter.toJson(writer, value_.isAdult)
    writer.name("special_price_color")
    specialColorAdapter.toJson(writer, value_.specialPriceColor)
    writer.name("price_representation")
    priceRepresentationAdapter.toJson(writer, value_.priceRepresentation)
    writer.endObject()
  }
}
