/*
 * Reads and writes OrderSummaryResponse as a JSON object through Moshi. Six delegate adapters,
 * obtained once from the shared Moshi instance, cover the primitive, boxed and string types, and
 * each is reused for every property of its type. fromJson collects thirteen members into nullable
 * locals keyed by their index in the options table, rejects explicit nulls for the six required
 * fields as they are read, and after closing the object rejects any required field that never
 * appeared. toJson emits the members in that same key order.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class OrderSummaryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderSummaryResponse>() {

    /**
     * The index of each key here is what selectName returns; branches 0 to 12 below depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "basket_weight",
            "quantity",
            "quantity_text",
            "basket_cost",
            "delivery_price",
            "basket_price",
            "discount",
            "total",
            "weight_notification",
            "bonuses_consume",
            "bonuses_accrual",
            "current_order_price",
            "service_charge_price",
        )

    /**
     * Primitive int adapter shared by the four required integer fields basket_weight,
     * basket_price, discount and total; the third argument only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "basketWeight",
    )

    /**
     * quantity is read as a double, so fractional values such as 1.5 are accepted here.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "quantity",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "quantityText",
    )

    /**
     * Boxed Int, so null is allowed; shared by basket_cost, delivery_price, current_order_price
     * and service_charge_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "basketCost",
    )

    /**
     * Nullable string adapter, used only for weight_notification.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "weightNotification",
    )

    /**
     * Boxed Double, shared by bonuses_consume and bonuses_accrual, both of which may be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "bonusesConsume",
    )

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(OrderSummaryResponse)") }

    /**
     * Locals start null so that null after the loop means the key was absent. Unknown keys get -1
     * and are skipped along with their values, and a repeated key keeps its later value.
     */
    override fun fromJson(reader: JsonReader): OrderSummaryResponse? = reader.run {
        beginObject()

        var basketWeight: Int? = null
        var quantity: Double? = null
        var quantityText: String? = null
        var basketCost: Int? = null
        var deliveryPrice: Int? = null
        var basketPrice: Int? = null
        var discount: Int? = null
        var total: Int? = null
        var weightNotification: String? = null
        var bonusesConsume: Double? = null
        var bonusesAccrual: Double? = null
        var currentOrderPrice: Int? = null
        var serviceChargePrice: Int? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> run {
                    skipName()
                    skipValue()
                }

                // Required field: an explicit null is reported as unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> run {
                    basketWeight = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "basketWeight",
                            "basket_weight",
                            this,
                        )
                }

                1 -> run {
                    quantity = doubleAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "quantity",
                            "quantity",
                            this,
                        )
                }

                2 -> run {
                    quantityText = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "quantityText",
                            "quantity_text",
                            this,
                        )
                }

                // Optional fields accept null and absence alike and pass either straight through
                // as null.
                3 -> basketCost = nullableIntAdapter.fromJson(this)

                4 -> deliveryPrice = nullableIntAdapter.fromJson(this)

                5 -> run {
                    basketPrice = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "basketPrice",
                            "basket_price",
                            this,
                        )
                }

                6 -> run {
                    discount = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "discount",
                            "discount",
                            this,
                        )
                }

                7 -> run {
                    total = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "total",
                            "total",
                            this,
                        )
                }

                8 -> weightNotification = nullableStringAdapter.fromJson(this)

                9 -> bonusesConsume = nullableDoubleAdapter.fromJson(this)

                10 -> bonusesAccrual = nullableDoubleAdapter.fromJson(this)

                11 -> currentOrderPrice = nullableIntAdapter.fromJson(this)

                12 -> serviceChargePrice = nullableIntAdapter.fromJson(this)
            }
        }

        var result: OrderSummaryResponse? = null

        // Closing the object first means every member is consumed before the required fields are
        // checked.
        endObject()
        // The first absent required field in argument order raises missingProperty; for example
        // {"quantity":2.0,"total":100} fails on basket_weight, not on basket_price or discount.
        result = OrderSummaryResponse(
            basketWeight = basketWeight
                ?: throw Util.missingProperty(
                    "basketWeight",
                    "basket_weight",
                    this,
                ),
            quantity = quantity
                ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    this,
                ),
            quantityText = quantityText
                ?: throw Util.missingProperty(
                    "quantityText",
                    "quantity_text",
                    this,
                ),
            basketCost = basketCost,
            deliveryPrice = deliveryPrice,
            basketPrice = basketPrice
                ?: throw Util.missingProperty(
                    "basketPrice",
                    "basket_price",
                    this,
                ),
            discount = discount
                ?: throw Util.missingProperty(
                    "discount",
                    "discount",
                    this,
                ),
            total = total
                ?: throw Util.missingProperty(
                    "total",
                    "total",
                    this,
                ),
            weightNotification = weightNotification,
            bonusesConsume = bonusesConsume,
            bonusesAccrual = bonusesAccrual,
            currentOrderPrice = currentOrderPrice,
            serviceChargePrice = serviceChargePrice,
        )
        result
    }

    /**
     * A null value is refused rather than written as JSON null; wrap the adapter with nullSafe to
     * allow that.
     */
    override fun toJson(writer: JsonWriter, value_: OrderSummaryResponse?) = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()

        // Members are written with the same key spelling as the options table, so the output
        // round-trips through fromJson.
        name("basket_weight")
        intAdapter.toJson(
            this,
            value_.basketWeight,
        )

        name("quantity")
        doubleAdapter.toJson(
            this,
            value_.quantity,
        )

        name("quantity_text")
        stringAdapter.toJson(
            this,
            value_.quantityText,
        )

        name("basket_cost")
        nullableIntAdapter.toJson(
            this,
            value_.basketCost,
        )

        name("delivery_price")
        nullableIntAdapter.toJson(
            this,
            value_.deliveryPrice,
        )

        name("basket_price")
        intAdapter.toJson(
            this,
            value_.basketPrice,
        )

        name("discount")
        intAdapter.toJson(
            this,
            value_.discount,
        )

        name("total")
        intAdapter.toJson(
            this,
            value_.total,
        )

        name("weight_notification")
        nullableStringAdapter.toJson(
            this,
            value_.weightNotification,
        )

        name("bonuses_consume")
        nullableDoubleAdapter.toJson(
            this,
            value_.bonusesConsume,
        )

        name("bonuses_accrual")
        nullableDoubleAdapter.toJson(
            this,
            value_.bonusesAccrual,
        )

        name("current_order_price")
        nullableIntAdapter.toJson(
            this,
            value_.currentOrderPrice,
        )

        name("service_charge_price")
        nullableIntAdapter.toJson(
            this,
            value_.serviceChargePrice,
        )

        endObject()
        // Explicit Unit gives the run block the Unit result the toJson override requires.
        Unit
    }
}
