/*
 * Converts between OnlineOrderProductListResponse and a JSON object whose keys are the snake_case
 * names in options. The constructor gets one delegate adapter per value type from Moshi. fromJson
 * walks the object once and maps each known key to its index in options. The matching delegate
 * fills a local variable, and after endObject the response is built, throwing if a required value
 * never arrived. toJson writes all 32 keys in the same order as options, each through the same
 * delegate that reads it, and the only state kept between calls is options and the delegates,
 * fixed at construction.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only while the fields below are initialized and is not kept afterward, so every
 * delegate is resolved once per adapter instance rather than on each call.
 */
internal class OnlineOrderProductListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnlineOrderProductListResponse>() {
    /**
     * The index of each name here is the branch number that selectName(options) returns in fromJson.
     * Inserting, removing or reordering an entry shifts every later branch, so this list and the
     * when block must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "is_adult",
        "special_price_color",
        "price_representation",
        "is_non_replaceable",
    )

    /**
     * Reads non-null text for id, name_cut, price_per, total_product_quantity and product_uom; the
     * third argument only labels this lookup in Moshi's error messages, so one delegate serves all
     * five keys. fromJson of any JsonAdapter returns a nullable value, so each read is followed by
     * ?: throw to turn a JSON null into an error naming the key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Same String type, but its reads are stored without a check, so a JSON null simply leaves the
     * field null; it serves the eight optional text keys, such as code, url and active_text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * javaObjectType asks for java.lang.Double rather than the primitive, which keeps null
     * representable; used for product_quantity_number, total_product_quantity_number and
     * available_quantity.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "productQuantityNumber",
    )

    /**
     * Boxed Int for the optional amounts price_max, basket_total_price, payment_amount and
     * product_cost, whose nulls pass through unchecked.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "priceMax",
    )

    /**
     * Primitive int, in contrast to the boxed delegate above, for the required
     * payment_amount_discount, product_price and active; the !! holds because Int always has a
     * primitive Java type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "paymentAmountDiscount",
    )

    /**
     * Primitive boolean for the four required flags discount_flag, pickup_only, basket_flag and
     * is_adult.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "discountFlag",
    )

    /**
     * Boxed Boolean for the optional favorite_flag, denial_of_receipt and is_non_replaceable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "favoriteFlag",
    )

    /**
     * Hands special_price_color to whatever adapter Moshi has for SpecialColor; its result is
     * stored without a null check, so a JSON null or a missing key both leave the field null.
     */
    private val specialColorAdapter: JsonAdapter<SpecialColor> = moshi.adapter(
        SpecialColor::class.java,
        emptySet(),
        "specialPriceColor",
    )

    /**
     * Handles price_representation the same way as the SpecialColor delegate, with no required
     * check.
     */
    private val priceRepresentationAdapter: JsonAdapter<PriceRepresentation> = moshi.adapter(
        PriceRepresentation::class.java,
        emptySet(),
        "priceRepresentation",
    )

    /**
     * The capacity 52 is exactly the final length: 21 characters for the prefix, 30 for the class
     * name and 1 for the closing parenthesis, so the builder never has to grow.
     */
    override fun toString(): String = buildString(52) {
        append(
            "GeneratedJsonAdapter(",
        ).append("OnlineOrderProductListResponse").append(')')
    }

    /**
     * Every local starts as null, which after the loop means the key was absent or, for an
     * optional field, held JSON null; a required field cannot reach the end as null through a JSON
     * null, because its branch throws first. A repeated key is read again and overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): OnlineOrderProductListResponse {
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
        var denialOfReceipt: Boolean? = null
        var pickupOnly: Boolean? = null
        var basketFlag: Boolean? = null
        var isAdult: Boolean? = null
        var specialColor: SpecialColor? = null
        var priceRepresentation: PriceRepresentation? = null
        var isNonReplaceable: Boolean? = null
        // beginObject fails at once if the current token is not an object, so an array or scalar
        // at this position is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, for example 3 for url or 31
            // for is_non_replaceable, and -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects and
                    // arrays included, so extra keys in the input do not break parsing and the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required key fails here through unexpectedNull, which names
                // the Kotlin property and then the JSON key; a key that is absent entirely is only
                // caught after the loop by missingProperty.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                1 -> {
                    // Optional keys take whatever the delegate returns, including null, with no
                    // check.
                    code = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    vendorCode = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // Here the two names differ: nameCut is the property reported first, name_cut
                    // the key as it appears in JSON.
                    nameCut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameCut",
                        "name_cut",
                        reader,
                    )
                }

                5 -> {
                    nameUncut = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mainCategoryId = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    pricePer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pricePer",
                        "price_per",
                        reader,
                    )
                }

                8 -> {
                    productQuantity = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    productQuantityNumber = nullableDoubleAdapter.fromJson(reader)
                }

                10 -> {
                    // total_product_quantity is required while the product_quantity text in branch
                    // 8 is optional; changing either rule means changing both the branch and the
                    // matching argument in the constructor call below.
                    totalProductQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalProductQuantity",
                        "total_product_quantity",
                        reader,
                    )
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
                    // Required integers use the primitive delegate and the same null check as the
                    // required strings.
                    paymentAmountDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentAmountDiscount",
                        "payment_amount_discount",
                        reader,
                    )
                }

                16 -> {
                    // Required flag: a JSON null fails here, the same as for pickup_only,
                    // basket_flag and is_adult.
                    discountFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountFlag",
                        "discount_flag",
                        reader,
                    )
                }

                17 -> {
                    favoriteFlag = nullableBooleanAdapter.fromJson(reader)
                }

                18 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    productUom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productUom",
                        "product_uom",
                        reader,
                    )
                }

                20 -> {
                    productPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productPrice",
                        "product_price",
                        reader,
                    )
                }

                21 -> {
                    productCost = nullableIntAdapter.fromJson(reader)
                }

                22 -> {
                    availableQuantity = nullableDoubleAdapter.fromJson(reader)
                }

                23 -> {
                    active = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active",
                        "active",
                        reader,
                    )
                }

                24 -> {
                    activeText = nullableStringAdapter.fromJson(reader)
                }

                25 -> {
                    denialOfReceipt = nullableBooleanAdapter.fromJson(reader)
                }

                26 -> {
                    pickupOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pickupOnly",
                        "pickup_only",
                        reader,
                    )
                }

                27 -> {
                    basketFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "basketFlag",
                        "basket_flag",
                        reader,
                    )
                }

                28 -> {
                    isAdult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAdult",
                        "is_adult",
                        reader,
                    )
                }

                29 -> {
                    // The local is named specialColor but is passed to the constructor as
                    // specialPriceColor; no null check applies.
                    specialColor = specialColorAdapter.fromJson(reader)
                }

                30 -> {
                    priceRepresentation = priceRepresentationAdapter.fromJson(reader)
                }

                31 -> {
                    isNonReplaceable = nullableBooleanAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        // endObject consumes the closing brace, leaving the reader just past this object so an
        // enclosing adapter, such as one for a list, can read the next element.
        reader.endObject()
        // Required values are checked in the order the arguments are written, so when several are
        // missing the error names the first: an object lacking both name_cut and active fails on
        // nameCut. Optional values, the two delegated objects included, are passed on as they are,
        // null or not.
        return OnlineOrderProductListResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            code = code,
            vendorCode = vendorCode,
            url = url,
            nameCut = nameCut ?: throw Util.missingProperty(
                "nameCut",
                "name_cut",
                reader,
            ),
            nameUncut = nameUncut,
            mainCategoryId = mainCategoryId,
            pricePer = pricePer ?: throw Util.missingProperty(
                "pricePer",
                "price_per",
                reader,
            ),
            productQuantity = productQuantity,
            productQuantityNumber = productQuantityNumber,
            totalProductQuantity = totalProductQuantity ?: throw Util.missingProperty(
                "totalProductQuantity",
                "total_product_quantity",
                reader,
            ),
            totalProductQuantityNumber = totalProductQuantityNumber,
            priceMax = priceMax,
            basketTotalPrice = basketTotalPrice,
            paymentAmount = paymentAmount,
            paymentAmountDiscount = paymentAmountDiscount ?: throw Util.missingProperty(
                "paymentAmountDiscount",
                "payment_amount_discount",
                reader,
            ),
            discountFlag = discountFlag ?: throw Util.missingProperty(
                "discountFlag",
                "discount_flag",
                reader,
            ),
            favoriteFlag = favoriteFlag,
            type = type,
            productUom = productUom ?: throw Util.missingProperty(
                "productUom",
                "product_uom",
                reader,
            ),
            productPrice = productPrice ?: throw Util.missingProperty(
                "productPrice",
                "product_price",
                reader,
            ),
            productCost = productCost,
            availableQuantity = availableQuantity,
            active = active ?: throw Util.missingProperty(
                "active",
                "active",
                reader,
            ),
            activeText = activeText,
            denialOfReceipt = denialOfReceipt,
            pickupOnly = pickupOnly ?: throw Util.missingProperty(
                "pickupOnly",
                "pickup_only",
                reader,
            ),
            basketFlag = basketFlag ?: throw Util.missingProperty(
                "basketFlag",
                "basket_flag",
                reader,
            ),
            isAdult = isAdult ?: throw Util.missingProperty(
                "isAdult",
                "is_adult",
                reader,
            ),
            specialPriceColor = specialColor,
            priceRepresentation = priceRepresentation,
            isNonReplaceable = isNonReplaceable,
        )
    }

    /**
     * Writes every key in the same order as options, nulls included; whether a null optional value
     * comes out as a key with null or is dropped depends on the writer's serializeNulls setting. A
     * null response itself is refused with NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OnlineOrderProductListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Opens the object that endObject closes at the end; each name call below must be followed
        // by exactly one value from its delegate, or the writer rejects the next name.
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
        writer.name("is_non_replaceable")
        nullableBooleanAdapter.toJson(writer, value_.isNonReplaceable)
        writer.endObject()
    }
}
