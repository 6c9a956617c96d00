/*
 * Converts between JSON objects and OrderDataResponse with Moshi. The constructor looks up one
 * delegate adapter per distinct value type and nullability. fromJson matches each key against
 * options by index and hands the value to the matching delegate, which stores it in a local slot.
 * After the object closes, it checks the required slots and builds the result. toJson writes all
 * seventeen keys back in a fixed order through the same delegates. Required fields reject both an
 * explicit null and a missing key, while nullable fields accept either.
 */
package ru.sylavan.app.data.model.response

import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDataResponse>() {
    /**
     * These positions are the indices selectName returns, so their order must match the when
     * branches in fromJson. Inserting a name shifts every later branch: for example, adding one
     * before "sum" would send sum's value into the bonusesRedeem slot at index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buy_method_code", "flag", "number", "status", "status_code", "sum", "bonuses_redeem",
        "bonuses_receive", "change_date", "chips_give", "order_date", "filter_date",
        "address_short", "gm_name", "product_list", "position", "text"
    )
    /**
     * Shared by every non-null String field (buy_method_code, number, status, order_date,
     * gm_name), because Moshi looks adapters up by type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buyMethodCode")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "flag")
    /**
     * Also used for position, which is likewise a required Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "statusCode")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "sum")
    /**
     * Boxed Double type, so the delegate can return null for a JSON null; fromJson stores that
     * result without a null check.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bonusesRedeem")
    /**
     * Same LocalDateTime type as localDateTimeAdapter, but kept separate for change_date, which
     * may be null. The Moshi instance must be able to supply a LocalDateTime adapter, since the
     * lookup happens here when this adapter is built.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "changeDate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chipsGive")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "filterDate")
    /**
     * The parameterized type makes the list delegate decode each element as an
     * OrderProductResponse.
     */
    private val productListAdapter: JsonAdapter<List<OrderProductResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderProductResponse::class.java
            ), emptySet(), "productList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderDataResponse)"

    /**
     * Reads one JSON object into local slots. A duplicate key overwrites the earlier value. A
     * required key given as null fails at once via unexpectedNull, while a required key that is
     * missing fails only after endObject via missingProperty. For example, "gm_name": null throws
     * during the loop, but omitting gm_name throws when the result is assembled.
     */
    override fun fromJson(reader: JsonReader): OrderDataResponse {
        reader.beginObject()
        var buyMethodCode: String? = null
        var flag: Boolean? = null
        var number: String? = null
        var status: String? = null
        var statusCode: Int? = null
        var sum: Double? = null
        var bonusesRedeem: Double? = null
        var bonusesReceive: Double? = null
        var changeDate: LocalDateTime? = null
        var chipsGive: String? = null
        var orderDate: String? = null
        var filterDate: LocalDateTime? = null
        var addressShort: String? = null
        var gmName: String? = null
        var productList: List<OrderProductResponse>? = null
        var position: Int? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buyMethodCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "buyMethodCode",
                    "buy_method_code",
                    reader
                )
                1 -> flag = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "flag", "flag",
                    reader
                )
                2 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "number", "number",
                    reader
                )
                3 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status",
                    "status", reader
                )
                4 -> statusCode = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "statusCode",
                    "status_code", reader
                )
                5 -> sum = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("sum", "sum", reader)
                // Nullable fields take the delegate's result directly, so a JSON null and a
                // missing key both leave the slot null.
                6 -> bonusesRedeem = nullableDoubleAdapter.fromJson(reader)
                7 -> bonusesReceive = nullableDoubleAdapter.fromJson(reader)
                8 -> changeDate = nullableLocalDateTimeAdapter.fromJson(reader)
                9 -> chipsGive = nullableStringAdapter.fromJson(reader)
                10 -> orderDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "orderDate",
                    "order_date", reader
                )
                // filter_date is parsed into a LocalDateTime, while order_date at index 10 is kept
                // as a raw String.
                11 -> filterDate = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "filterDate",
                    "filter_date", reader
                )
                12 -> addressShort = nullableStringAdapter.fromJson(reader)
                13 -> gmName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "gmName",
                    "gm_name", reader
                )
                14 -> productList = productListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productList",
                    "product_list", reader
                )
                15 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "position",
                    "position", reader
                )
                16 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is consumed first because selectName leaves an unmatched name
                    // unread. skipValue then discards the whole value, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after the whole object is consumed, so every key has been
        // seen before a missing one is reported.
        reader.endObject()
        // Any required slot still null here never appeared in the JSON, because an explicit null
        // would already have thrown inside the loop.
        return OrderDataResponse(
            buyMethodCode = buyMethodCode ?: throw missingProperty(
                "buyMethodCode", "buy_method_code", reader
            ),
            flag = flag ?: throw missingProperty("flag", "flag", reader),
            number = number ?: throw missingProperty("number", "number", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            statusCode = statusCode ?: throw missingProperty("statusCode", "status_code", reader),
            sum = sum ?: throw missingProperty("sum", "sum", reader),
            bonusesRedeem = bonusesRedeem,
            bonusesReceive = bonusesReceive,
            changeDate = changeDate,
            chipsGive = chipsGive,
            orderDate = orderDate ?: throw missingProperty("orderDate", "order_date", reader),
            filterDate = filterDate ?: throw missingProperty("filterDate", "filter_date", reader),
            addressShort = addressShort,
            gmName = gmName ?: throw missingProperty("gmName", "gm_name", reader),
            productList = productList ?: throw missingProperty(
                "productList",
                "product_list", reader
            ),
            position = position ?: throw missingProperty("position", "position", reader),
            text = text
        )
    }

    /**
     * Writes all seventeen keys in options order. Nullable properties are passed to their
     * delegates as null, and the writer's serializeNulls setting decides whether null is emitted
     * or the name is dropped.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDataResponse?) {
        if (value_ == null) {
            // Null itself is rejected here; an adapter wrapped with nullSafe() writes null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buy_method_code")
        stringAdapter.toJson(writer, value_.buyMethodCode)
        writer.name("flag")
        booleanAdapter.toJson(writer, value_.flag)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("status_code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("sum")
        doubleAdapter.toJson(writer, value_.sum)
        writer.name("bonuses_redeem")
        nullableDoubleAdapter.toJson(writer, value_.bonusesRedeem)
        writer.name("bonuses_receive")
        nullableDoubleAdapter.toJson(writer, value_.bonusesReceive)
        writer.name("change_date")
        nullableLocalDateTimeAdapter.toJson(writer, value_.changeDate)
        writer.name("chips_give")
        nullableStringAdapter.toJson(writer, value_.chipsGive)
        writer.name("order_date")
        stringAdapter.toJson(writer, value_.orderDate)
        writer.name("filter_date")
        localDateTimeAdapter.toJson(writer, value_.filterDate)
        writer.name("address_short")
        nullableStringAdapter.toJson(writer, value_.addressShort)
        writer.name("gm_name")
        stringAdapter.toJson(writer, value_.gmName)
        writer.name("product_list")
        productListAdapter.toJson(writer, value_.productList)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
