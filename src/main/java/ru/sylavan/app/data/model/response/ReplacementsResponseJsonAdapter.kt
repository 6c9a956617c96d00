/*
 * Converts ReplacementsResponse to and from JSON with Moshi. The options table maps each
 * snake_case key to an index. fromJson reads keys in any order into local nullable slots chosen by
 * that index, then builds the object in one constructor call. toJson writes all 32 keys in a fixed
 * order. The delegate adapters are fetched once from the Moshi instance at construction and shared
 * by both directions. A required field fails if the JSON holds null for it, and fails again after
 * the loop if its key never appeared. Optional fields stay null when absent.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ReplacementsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReplacementsResponse>() {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson rely on it. Inserting or reordering a name here shifts every later branch onto the
     * wrong field. For example, "is_adult" is index 29 and "special_price_color" is 30.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_price",
        "id",
        "code",
        "vendor_code",
        "url",
        "name_cut",
        "name_uncut",
        "main_category_id",
        "price_per",
        "product_quantity",
        "product_quantity_number",
        "total_product_quantity",
        "total_product_quantity_number",
        "price_max",
        "basket_total_price",
        "payment_amount",
        "payment_amount_discount",
        "discount_flag",
        "favorite_flag",
        "type",
        "product_uom",
        "product_price",
        "product_cost",
        "available_quantity",
        "active",
        "active_text",
        "denial_of_receipt",
        "pickup_only",
        "basket_flag",
        "is_adult", "special_price_color", "price_representation"
    )

    /**
     * Boxed Integer, so a JSON null can come back as null. It is shared by every optional Int
     * field (total_price, price_max, basket_total_price, payment_amount, product_cost). The
     * "totalPrice" string only labels the adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "totalPrice"
    )

    /**
     * Used for the required string fields. A null result is treated as a JSON null and turned into
     * an unexpectedNull error at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Same String type as stringAdapter, but its result is kept as null instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Boxed Double for the optional quantity fields, including available_quantity.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "productQuantityNumber")

    /**
     * Primitive int adapter for the required numeric fields payment_amount_discount, product_price
     * and active. A null result is rejected at the call site.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "paymentAmountDiscount"
    )

    /**
     * Primitive boolean adapter for the required flags discount_flag, pickup_only, basket_flag and
     * is_adult.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "discountFlag"
    )

    /**
     * Boxed Boolean for the two optional flags, favorite_flag and denial_of_receipt.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "favoriteFlag"
    )

    /**
     * The Moshi instance supplies this adapter. A null result is stored as is, so
     * special_price_color is optional.
     */
    private val specialColorAdapter: JsonAdapter<SpecialColor?> = moshi.adapter(
        SpecialColor::class.java,
        emptySet(),
        "specialPriceColor"
    )

    private val priceRepresentationAdapter: JsonAdapter<PriceRepresentation?> = moshi.adapter(
        PriceRepresentation::class.java,
        emptySet(),
        "priceRepresentation"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ReplacementsResponse)"

    /**
     * Reads one JSON object. Any branch that throws leaves the reader partway through the object.
     */
    override fun fromJson(reader: JsonReader): ReplacementsResponse {
        // Every slot starts null, so after the loop null means either an allowed JSON null or a
        // key that never appeared. The required fields rule out the first case inside the loop. If
        // a key repeats, the last value wins.
        var totalPrice: Int? = null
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
        var productCost: Int? = null
        var availableQuantity: Double? = null
        var active: Int? = null
        var activeText: String? = null
        var denialOfRececipt: Boolean? = null
        var pickupOnly: Boolean? = null
        var basketFlag: Boolean? = null
        var isAdult: Boolean? = null
        var specialPriceColor: SpecialColor? = null
        var priceRepresentation: PriceRepresentation? = null
        // Throws unless the next token is an object start. Arrays and primitives are not accepted.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalPrice = nullableIntAdapter.fromJson(reader)
                // A present but null "id" fails here with unexpectedNull, which reports the Kotlin
                // name first and the JSON name second. An absent "id" is caught only after the
                // loop.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> vendorCode = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> nameCut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nameCut",
                    "name_cut",
                    reader
                )
                6 -> nameUncut = nullableStringAdapter.fromJson(reader)
                7 -> mainCategoryId = nullableStringAdapter.fromJson(reader)
                8 -> pricePer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pricePer",
                    "price_per",
                    reader
                )
                9 -> productQuantity = nullableStringAdapter.fromJson(reader)
                10 -> productQuantityNumber = nullableDoubleAdapter.fromJson(reader)
                11 -> totalProductQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalProductQuantity",
                    "total_product_quantity",
                    reader
                )
                12 -> totalProductQuantityNumber = nullableDoubleAdapter.fromJson(reader)
                13 -> priceMax = nullableIntAdapter.fromJson(reader)
                14 -> basketTotalPrice = nullableIntAdapter.fromJson(reader)
                15 -> paymentAmount = nullableIntAdapter.fromJson(reader)
                // intAdapter is primitive, so a JSON null or a non-integer number makes the read
                // fail instead of yielding a default of 0.
                16 -> paymentAmountDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentAmountDiscount",
                    "payment_amount_discount",
                    reader
                )
                17 -> discountFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountFlag",
                    "discount_flag",
                    reader
                )
                18 -> favoriteFlag = nullableBooleanAdapter.fromJson(reader)
                19 -> type = nullableStringAdapter.fromJson(reader)
                20 -> productUom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productUom",
                    "product_uom",
                    reader
                )
                21 -> productPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productPrice",
                    "product_price",
                    reader
                )
                22 -> productCost = nullableIntAdapter.fromJson(reader)
                23 -> availableQuantity = nullableDoubleAdapter.fromJson(reader)
                24 -> active = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "active",
                    "active",
                    reader
                )
                25 -> activeText = nullableStringAdapter.fromJson(reader)
                // The key is denial_of_receipt. The local slot is spelled denialOfRececipt, while
                // toJson reads value_.denialOfReceipt.
                26 -> denialOfRececipt = nullableBooleanAdapter.fromJson(reader)
                27 -> pickupOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pickupOnly",
                    "pickup_only",
                    reader
                )
                28 -> basketFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "basketFlag",
                    "basket_flag",
                    reader
                )
                29 -> isAdult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAdult",
                    "is_adult",
                    reader
                )
                // An absent key and an explicit null both leave specialPriceColor null.
                30 -> specialPriceColor = specialColorAdapter.fromJson(reader)
                31 -> priceRepresentation = priceRepresentationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the ReplacementsResponse
        // constructor. For example, a body holding only "id" and "name_cut" gets past those two
        // checks and then fails with missingProperty on "price_per".
        return ReplacementsResponse(
            totalPrice,
            id ?: throw Util.missingProperty("id", "id", reader),
            code,
            vendorCode,
            url,
            nameCut ?: throw Util.missingProperty("nameCut", "name_cut", reader),
            nameUncut,
            mainCategoryId,
            pricePer ?: throw Util.missingProperty("pricePer", "price_per", reader),
            productQuantity,
            productQuantityNumber,
            totalProductQuantity ?: throw Util.missingProperty(
                "totalProductQuantity",
                "total_product_quantity",
                reader
            ),
            totalProductQuantityNumber,
            priceMax,
            basketTotalPrice,
            paymentAmount,
            paymentAmountDiscount
                ?: throw Util.missingProperty(
                    "paymentAmountDiscount",
                    "payment_amount_discount",
                    reader
                ),
            discountFlag
                ?: throw Util.missingProperty("discountFlag", "discount_flag", reader),
            favoriteFlag,
            type,
            productUom ?: throw Util.missingProperty("productUom", "product_uom", reader),
            productPrice ?: throw Util.missingProperty("productPrice", "product_price", reader),
            productCost,
            availableQuantity,
            active ?: throw Util.missingProperty("active", "active", reader),
            activeText,
            denialOfRececipt,
            pickupOnly ?: throw Util.missingProperty("pickupOnly", "pickup_only", reader),
            basketFlag ?: throw Util.missingProperty("basketFlag", "basket_flag", reader),
            isAdult ?: throw Util.missingProperty("isAdult", "is_adult", reader),
            specialPriceColor,
            priceRepresentation
        )
    }

    /**
     * Writes every property under its JSON key. Whether a null optional value appears as null or
     * is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReplacementsResponse?) {
        if (value_ == null) {
            // Wrapping this adapter with nullSafe() writes a JSON null instead of reaching this
            // throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order here matches options, but readers of this output need not depend on it,
        // because fromJson accepts any order.
        writer.beginObject()
        writer.name("total_price")
        nullableIntAdapter.toJson(writer, value_.totalPrice)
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
