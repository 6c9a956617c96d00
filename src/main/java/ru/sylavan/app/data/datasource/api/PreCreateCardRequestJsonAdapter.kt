/*
 * Converts PreCreateCardRequest to and from a JSON object with snake_case keys. fromJson accepts
 * keys in any order, hands each value to a shared Int, String or Boolean adapter, and records in a
 * bit mask which defaulted properties appeared. If both appeared, it calls the ordinary
 * constructor. Otherwise it calls, through reflection, a constructor that fills in the missing
 * defaults, and keeps that constructor in constructorRef. toJson writes all four keys in a fixed
 * order.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreCreateCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PreCreateCardRequest>() {
    /**
     * Each key's position in this list is the index selectName returns, so the branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_system_id",
        "platform", "return_link", "save_card_data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentSystemId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "saveCardData")

    /**
     * Kept after the first lookup so later decodes skip the reflective search; Volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PreCreateCardRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreCreateCardRequest)"
    }

    override fun fromJson(reader: JsonReader): PreCreateCardRequest {
        reader.beginObject()
        var paymentSystemId: Int? = null
        var platform: String? = null
        var returnLink: String? = null
        var saveCardData: Boolean? = false
        // A bit is cleared for each property with a default value that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentSystemId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentSystemId", "payment_system_id", reader)
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Bit 1 (0x2) corresponds to platform, which is the second constructor
                    // parameter.
                    mask = mask and 0x2.inv()
                }
                2 -> returnLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnLink", "return_link", reader)
                3 -> {
                    saveCardData = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saveCardData", "save_card_data", reader)
                    // Bit 3 (0x8) corresponds to saveCardData, which is the fourth constructor
                    // parameter.
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON do not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0x2 and 0x8 cleared is -11, which means platform and save_card_data were
        // both read, so the cast of platform cannot fail. A missing payment_system_id or
        // return_link still throws, because neither has a default.
        if (mask == -11) {
            return PreCreateCardRequest(paymentSystemId
                ?: throw Util.missingProperty("paymentSystemId", "payment_system_id", reader),
                platform as String,
                returnLink
                    ?: throw Util.missingProperty("returnLink", "return_link", reader),
                saveCardData ?: false)
        }

        // Some defaulted properties are absent, so the synthetic defaults constructor is used
        val localConstructor: Constructor<PreCreateCardRequest> = this.constructorRef
            ?: PreCreateCardRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which arguments to replace with their defaults.
        // For example, if only save_card_data is absent, mask is -3, bit 3 stays set, and the
        // false passed here is replaced by the default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(paymentSystemId
            ?: throw Util.missingProperty("paymentSystemId", "payment_system_id", reader),
            platform,
            returnLink
                ?: throw Util.missingProperty("returnLink", "return_link", reader),
            saveCardData,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: PreCreateCardRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payment_system_id")
        intAdapter.toJson(writer, value_.paymentSystemId)

        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)

        writer.name("return_link")
        stringAdapter.toJson(writer, value_.returnLink)

        writer.name("save_card_data")
        booleanAdapter.toJson(writer, value_.saveCardData)

        writer.endObject()
    }
}
