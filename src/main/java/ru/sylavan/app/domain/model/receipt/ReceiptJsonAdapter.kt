/*
 * Converts Receipt to and from a JSON object through one delegate adapter per field type. The
 * delegates are resolved from the given Moshi once, at construction, and reused by both
 * directions. fromJson accepts keys in any order, maps each key to an index through options and
 * collects the values into locals. It then builds the Receipt and fails if a required field is
 * null or absent. toJson writes every field under the same names, in a fixed order.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

import ru.sylavan.app.domain.model.OperationType

class ReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Receipt>() {

    /**
     * selectName returns a key's position in this list, from 0 for id to 14 for
     * refusedSlipPrintout. The when branches in fromJson depend on that order, so adding or
     * reordering a name means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "operation_type", "receipt_number", "timestamp", "store", "sum", "total_discount",
        "loyalty_discount", "bonuses_accrual", "bonuses_consume", "card_number", "qr_code",
        "payments", "products", "refusedSlipPrintout")

    /**
     * Each adapter is looked up once here and shared by every call. The last argument is the
     * property name Moshi reports in error messages.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val operationTypeAdapter: JsonAdapter<OperationType> = moshi.adapter(OperationType::class.java,
        emptySet(), "namedType")

    /**
     * This plain String adapter also reads and writes card_number and qr_code, not only
     * receipt_number.
     */
    private val nullableReceiptNumberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "receiptNumber")

    /**
     * The text form of timestamp comes from whatever LocalDateTime adapter the given Moshi
     * supplies. moshi.adapter throws here if it cannot supply one.
     */
    private val timestampAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "timestamp")

    private val nullableStoreAdapter: JsonAdapter<ReceiptStore?> = moshi.adapter(
        ReceiptStore::class.java, emptySet(), "store")

    /**
     * javaObjectType requests the boxed Double so that a null can pass through. This one adapter
     * serves sum and all four discount and bonus fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "sum")

    private val nullableListOfNullableReceiptPaymentAdapter: JsonAdapter<List<ReceiptPayment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReceiptPayment::class.java),
            emptySet(), "payments")

    private val receiptProductsAdapter: JsonAdapter<List<ReceiptProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReceiptProduct::class.java),
        emptySet(), "products")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "refusedSlipPrintout")

    override fun toString(): String = "GeneratedJsonAdapter(Receipt)"

    /**
     * Every local starts as null, so the code can tell a key that never appeared from one that was
     * read. If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Receipt {
        var id: String? = null
        var operationType: OperationType? = null
        var receiptNumber: String? = null
        var timestamp: LocalDateTime? = null
        var store: ReceiptStore? = null
        var sum: Double? = null
        var totalDiscount: Double? = null
        var loyaltyDiscount: Double? = null
        var bonusesAccrual: Double? = null
        var bonusesConsume: Double? = null
        var cardNumber: String? = null
        var qrCode: String? = null
        var payments: List<ReceiptPayment>? = null
        var products: List<ReceiptProduct>? = null
        var refusedSlipPrintout: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field fails in two ways. An explicit JSON null throws unexpectedNull
                // right here, while a key that never appears throws missingProperty after the
                // loop.
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> operationType = operationTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("namedType", "operation_type", reader)
                // Optional fields accept either null or absence and just stay null.
                2 -> receiptNumber = nullableReceiptNumberAdapter.fromJson(reader)
                3 -> timestamp = timestampAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> store = nullableStoreAdapter.fromJson(reader)
                5 -> sum = nullableDoubleAdapter.fromJson(reader)
                6 -> totalDiscount = nullableDoubleAdapter.fromJson(reader)
                7 -> loyaltyDiscount = nullableDoubleAdapter.fromJson(reader)
                8 -> bonusesAccrual = nullableDoubleAdapter.fromJson(reader)
                9 -> bonusesConsume = nullableDoubleAdapter.fromJson(reader)
                10 -> cardNumber = nullableReceiptNumberAdapter.fromJson(reader)
                11 -> qrCode = nullableReceiptNumberAdapter.fromJson(reader)
                12 -> payments = nullableListOfNullableReceiptPaymentAdapter.fromJson(reader)
                13 -> products = receiptProductsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("products", "products", reader)
                14 -> refusedSlipPrintout = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // A key not listed in options is skipped together with its value, so reading
                    // resumes at the next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: an object holding only id, operation_type, timestamp and an empty products
        // array yields a Receipt with all eleven optional fields null. Leaving out products
        // instead throws missingProperty for products.
        return Receipt(
            id = id ?: throw Util
                .missingProperty("id", "id", reader),
            namedType = operationType ?: throw Util
                .missingProperty("namedType", "operation_type", reader),
            receiptNumber = receiptNumber,
            timestamp = timestamp ?: throw
            Util.missingProperty("timestamp", "timestamp", reader),
            store = store,
            sum = sum,
            totalDiscount = totalDiscount,
            loyaltyDiscount = loyaltyDiscount,
            bonusesAccrual = bonusesAccrual,
            bonusesConsume = bonusesConsume,
            cardNumber = cardNumber,
            qrCode = qrCode,
            payments = payments,
            products = products ?: throw Util.missingProperty("products",
                "products", reader),
            refusedSlipPrintout = refusedSlipPrintout
        )
    }

    /**
     * A null receipt is rejected with NullPointerException. Callers that need to write null must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Receipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are always written, each value going through the same adapter that
        // reads it. This keeps the output keys identical to the ones fromJson accepts.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("operation_type")
        operationTypeAdapter.toJson(writer, value_.namedType)
        writer.name("receipt_number")
        nullableReceiptNumberAdapter.toJson(writer, value_.receiptNumber)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("store")
        nullableStoreAdapter.toJson(writer, value_.store)
        writer.name("sum")
        nullableDoubleAdapter.toJson(writer, value_.sum)
        writer.name("total_discount")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
        writer.name("loyalty_discount")
        nullableDoubleAdapter.toJson(writer, value_.loyaltyDiscount)
        writer.name("bonuses_accrual")
        nullableDoubleAdapter.toJson(writer, value_.bonusesAccrual)
        writer.name("bonuses_consume")
        nullableDoubleAdapter.toJson(writer, value_.bonusesConsume)
        writer.name("card_number")
        nullableReceiptNumberAdapter.toJson(writer, value_.cardNumber)
        writer.name("qr_code")
        nullableReceiptNumberAdapter.toJson(writer, value_.qrCode)
        writer.name("payments")
        nullableListOfNullableReceiptPaymentAdapter.toJson(writer, value_.payments)
        writer.name("products")
        receiptProductsAdapter.toJson(writer, value_.products)
        writer.name("refusedSlipPrintout")
        nullableBooleanAdapter.toJson(writer, value_.refusedSlipPrintout)
        writer.endObject()
    }
}
