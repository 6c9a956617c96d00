/*
 * Reads and writes DeliveryPriceResponse as a JSON object with one optional key, delivery_price,
 * skipping any other key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeliveryPriceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryPriceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_price")

    /**
     * The boxed Long type is requested so null can be returned; Long::class.java would name the
     * primitive type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
            emptySet(), "deliveryPrice")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPriceResponse)"

    override fun fromJson(reader: JsonReader): DeliveryPriceResponse {
        var deliveryPrice: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null, so {} and
                // {"delivery_price":null} give the same result; 12.5 fails because it is not a
                // whole Long.
                0 -> deliveryPrice = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryPriceResponse(
            deliveryPrice = deliveryPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryPriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_price")
        // A null price still names the key; the writer's serializeNulls setting decides whether
        // null is emitted.
        nullableLongAdapter.toJson(writer, value_.deliveryPrice)
        writer.endObject()
    }
}
