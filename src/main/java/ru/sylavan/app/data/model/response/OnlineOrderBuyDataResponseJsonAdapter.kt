/*
 * Converts OnlineOrderBuyDataResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list and passes its value to one of two
 * delegate adapters, one for strings and one for the status code, then builds the object. toJson
 * writes all six keys in the same order. Both delegates are obtained once from the Moshi instance
 * given at construction.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Генерируемый адаптер Moshi для OnlineOrderBuyDataResponse
 */
class OnlineOrderBuyDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineOrderBuyDataResponse>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "code"
     * through 5 for "payment_provider", and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "name",
            "status",
            "status_code",
            "card_number_end",
            "payment_provider"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The boxed Integer type lets a JSON null decode to null, where a primitive int adapter would
     * throw.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    override fun toString(): String = "GeneratedJsonAdapter(OnlineOrderBuyDataResponse)"

    override fun fromJson(reader: JsonReader): OnlineOrderBuyDataResponse {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var status: String? = null
        var statusCode: Int? = null
        var cardNumberEnd: String? = null
        var paymentProvider: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                3 -> statusCode = integerAdapter.fromJson(reader)
                4 -> cardNumberEnd = stringAdapter.fromJson(reader)
                5 -> paymentProvider = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so extra fields in the
                    // JSON are ignored and reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Keys absent from the object stay null. If a key repeats, the last value read wins.
        return OnlineOrderBuyDataResponse(
            code,
            name,
            status,
            statusCode,
            cardNumberEnd,
            paymentProvider
        )
    }

    override fun toJson(writer: JsonWriter, value: OnlineOrderBuyDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each key is written even when its value is null. Whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_code")
        integerAdapter.toJson(writer, value.statusCode)
        writer.name("card_number_end")
        stringAdapter.toJson(writer, value.cardNumberEnd)
        writer.name("payment_provider")
        stringAdapter.toJson(writer, value.paymentProvider)
        writer.endObject()
    }
}
