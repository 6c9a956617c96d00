/*
 * Converts ParametersPaymentRequest to and from a JSON object with the keys payment_system_id and
 * link_id. fromJson collects both keys into locals. It then builds the object through the primary
 * constructor when link_id was read, or through a reflected synthetic constructor that takes a bit
 * mask when it was not. toJson writes both keys in that order. The reflected constructor is stored
 * in constructorRef after its first lookup and reused by later calls.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParametersPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParametersPaymentRequest>() {

    /**
     * The order of these names fixes the indexes that selectName returns, which the when branches
     * in fromJson match by number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payment_system_id",
            "link_id",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentSystemId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link_id")

    @Volatile
    private var constructorRef: Constructor<ParametersPaymentRequest>? = null

    override fun fromJson(reader: JsonReader): ParametersPaymentRequest {
        var paymentSystemId: Int? = null
        var linkId: String? = null
        // Bit 1 is cleared once link_id has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for payment_system_id fails here with unexpectedNull,
                // while an absent key fails later with missingProperty.
                0 -> paymentSystemId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentSystemId",
                        "payment_system_id",
                        reader,
                    )
                1 -> {
                    linkId = nullableStringAdapter.fromJson(reader)
                    // -1 and 0xfffffffd differ only in the bit of value 2, so mask0 becomes -3
                    // here; reading link_id again leaves it at -3 and keeps the last value read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // On -1, selectName leaves the unknown name unread, so both the name and then
                    // its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == 0xfffffffd.toInt()) {
            return ParametersPaymentRequest(
                paymentSystemId = paymentSystemId ?: throw Util.missingProperty(
                    "paymentSystemId",
                    "payment_system_id",
                    reader,
                ),
                link_id = linkId,
            )
        }

        // link_id was absent: the synthetic default constructor applies its default value
        val localConstructor: Constructor<ParametersPaymentRequest> =
            this.constructorRef ?: ParametersPaymentRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the synthetic signature: the two property values, mask0 still at -1,
        // and null in the marker slot.
        return localConstructor.newInstance(
            paymentSystemId ?: throw Util.missingProperty(
                "paymentSystemId",
                "payment_system_id",
                reader,
            ),
            linkId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParametersPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("payment_system_id")
            intAdapter.toJson(writer, value_.paymentSystemId)
            name("link_id")
            nullableStringAdapter.toJson(writer, value_.link_id)
            endObject()
        }
    }

    /**
     * The capacity of 46 is exactly the 21 prefix characters, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(26 + 20) {
        append("GeneratedJsonAdapter(").append("ParametersPaymentRequest").append(')')
    }
}
