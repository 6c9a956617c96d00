/*
 * Converts one receipt product entry between JSON and ReceiptOrderProductListResponse using Moshi.
 * The options table maps each snake_case key to an index. fromJson dispatches on that index to a
 * per-type delegate adapter, gathers the values in local variables, and builds the object only
 * after the JSON object is closed. Only id and is_adult are required; every other field may be
 * absent or null. toJson writes the same eighteen keys in the same order as the options table.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReceiptOrderProductListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptOrderProductListResponse>() {
    /**
     * This key order is the contract for fromJson: selectName returns the position of the matched
     * key, so id is 0 and price_representation is 17. Inserting or reordering a key means
     * renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "id", "code",
        "url", "name_cut",
        "name_uncut", "name_receipt",
        "product_quantity", "product_quantity_number",
        "payment_amount", "payment_amount_discount",
        "discount_flag", "favorite_flag",
        "index_number", "discount_data",
        "bonuses", "vendor_code",
        "is_adult", "price_representation"
    )
    /**
     * Resolves the same String type as stringAdapter but is kept separate for the required id,
     * whose null result fromJson rejects.
     */
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    /**
     * Uses the boxed type so a JSON null gives a null quantity instead of failing. The Int and
     * Boolean delegates below work the same way, and each is shared by several fields.
     */
    private val doubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(), "productQuantityNumber"
    )
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "paymentAmount"
    )
    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(), "discountFlag"
    )
    /**
     * MutableList::class.java is java.util.List, so this resolves a List<DiscountDataResponse>
     * adapter; a null array leaves discountData null.
     */
    private val discountDataAdapter = moshi.adapter<List<DiscountDataResponse>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            DiscountDataResponse::class.java
        ), emptySet(), "discountData"
    )
    private val bonusesAdapter = moshi.adapter<List<OnlineOrderPromoListResponse>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            OnlineOrderPromoListResponse::class.java
        ), emptySet(), "bonuses"
    )

    /**
     * Uses the primitive boolean class, unlike booleanAdapter, because is_adult must end up as a
     * non-null flag.
     */
    private val isAdultAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(), "isAdult"
    )
    private val priceRepresentationAdapter = moshi.adapter<PriceRepresentation>(
        PriceRepresentation::class.java, emptySet(),
        "priceRepresentation"
    )

    override fun toString(): String {
        // Capacity 53 is the exact length of the text: 21 characters for the prefix and its
        // opening parenthesis, 31 for the class name and 1 for the closing parenthesis.
        return buildString(53) { append("GeneratedJsonAdapter(ReceiptOrderProductListResponse)") }
    }

    /**
     * Every field starts as null so the code can tell afterwards which keys were seen; when a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ReceiptOrderProductListResponse? {
        var id: String? = null
        var code: String? = null
        var url: String? = null
        var nameCut: String? = null
        var nameUncut: String? = null
        var nameReceipt: String? = null
        var productQuantity: String? = null
        var productQuantityNumber: Double? = null
        var paymentAmount: Int? = null
        var paymentAmountDiscount: Int? = null
        var discountFlag: Boolean? = null
        var favoriteFlag: Boolean? = null
        var indexNumber: Int? = null
        var discountData: List<DiscountDataResponse>? = null
        var bonuses: List<OnlineOrderPromoListResponse>? = null
        var vendorCode: String? = null
        var isAdult: Boolean? = null
        var priceRepresentation: PriceRepresentation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for id fails here at once, while a missing id fails
                    // only after the whole object has been read.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> code = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> nameCut = stringAdapter.fromJson(reader)
                4 -> nameUncut = stringAdapter.fromJson(reader)
                5 -> nameReceipt = stringAdapter.fromJson(reader)
                6 -> productQuantity = stringAdapter.fromJson(reader)
                7 -> productQuantityNumber = doubleAdapter.fromJson(reader)
                8 -> paymentAmount = integerAdapter.fromJson(reader)
                9 -> paymentAmountDiscount = integerAdapter.fromJson(reader)
                10 -> discountFlag = booleanAdapter.fromJson(reader)
                11 -> favoriteFlag = booleanAdapter.fromJson(reader)
                12 -> indexNumber = integerAdapter.fromJson(reader)
                13 -> discountData = discountDataAdapter.fromJson(reader)
                14 -> bonuses = bonusesAdapter.fromJson(reader)
                15 -> vendorCode = stringAdapter.fromJson(reader)
                // Uses the same two-step check as id: a null value fails here, and a missing key
                // fails in the constructor call below.
                16 -> isAdult = isAdultAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isAdult",
                    "is_adult", reader
                )

                17 -> priceRepresentation = priceRepresentationAdapter.fromJson(reader)
            }
        }
        // endObject must come before building the result so the reader is positioned after this
        // object for whatever is reading around it.
        reader.endObject()
        // Arguments are positional, so their order must follow the constructor's parameter order.
        // missingProperty reports both the Kotlin name and the JSON key.
        return ReceiptOrderProductListResponse(
            id ?: throw missingProperty("id", "id", reader),
            code,
            url,
            nameCut,
            nameUncut,
            nameReceipt,
            productQuantity,
            productQuantityNumber,
            paymentAmount,
            paymentAmountDiscount,
            discountFlag,
            favoriteFlag,
            indexNumber,
            discountData,
            bonuses,
            vendorCode,
            isAdult ?: throw missingProperty("isAdult", "is_adult", reader),
            priceRepresentation
        )
    }

    /**
     * Throws instead of writing a JSON null; callers that need null support must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReceiptOrderProductListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included; whether a null value keeps its key depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name_cut")
        stringAdapter.toJson(writer, value_.nameCut)
        writer.name("name_uncut")
        stringAdapter.toJson(writer, value_.nameUncut)
        writer.name("name_receipt")
        stringAdapter.toJson(writer, value_.nameReceipt)
        writer.name("product_quantity")
        stringAdapter.toJson(writer, value_.productQuantity)
        writer.name("product_quantity_number")
        doubleAdapter.toJson(writer, value_.productQuantityNumber)
        writer.name("payment_amount")
        integerAdapter.toJson(writer, value_.paymentAmount)
        writer.name("payment_amount_discount")
        integerAdapter.toJson(writer, value_.paymentAmountDiscount)
        writer.name("discount_flag")
        booleanAdapter.toJson(writer, value_.discountFlag)
        writer.name("favorite_flag")
        booleanAdapter.toJson(writer, value_.favoriteFlag)
        writer.name("index_number")
        integerAdapter.toJson(writer, value_.indexNumber)
        writer.name("discount_data")
        discountDataAdapter.toJson(writer, value_.discountData)
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value_.bonuses)
        writer.name("vendor_code")
        stringAdapter.toJson(writer, value_.vendorCode)
        writer.name("is_adult")
        isAdultAdapter.toJson(writer, value_.isAdult)
        writer.name("price_representation")
        priceRepresentationAdapter.toJson(writer, value_.priceRepresentation)
        writer.endObject()
    }
}
