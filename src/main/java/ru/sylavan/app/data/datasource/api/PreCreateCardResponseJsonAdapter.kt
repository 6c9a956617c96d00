/*
 * Converts PreCreateCardResponse to and from a JSON object whose four string fields all go through
 * one String adapter. fromJson matches keys by their index in options and leaves a field null when
 * its key is absent, so an empty object still produces a response with every field null. toJson
 * writes all four keys in a fixed order.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreCreateCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreCreateCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "sbol_invoice_id",
        "merchant_login", "sberpay_sdk_apikey")
    /**
     * One adapter serves all four fields because they share the nullable String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun toString(): String = "GeneratedJsonAdapter(PreCreateCardResponse)"

    override fun fromJson(reader: JsonReader): PreCreateCardResponse {
        reader.beginObject()
        var orderId: String? = null
        var sbolInvoiceId: String? = null
        var merchantLogin: String? = null
        var apiKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No presence or null check follows, unlike the request adapter, because every
                // constructor parameter accepts null.
                0 -> orderId = stringAdapter.fromJson(reader)
                1 -> sbolInvoiceId = stringAdapter.fromJson(reader)
                2 -> merchantLogin = stringAdapter.fromJson(reader)
                3 -> apiKey = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values instead of failing
                    // the decode.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PreCreateCardResponse(orderId, sbolInvoiceId, merchantLogin, apiKey)
    }

    override fun toJson(writer: JsonWriter, value_: PreCreateCardResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)

        writer.name("sbol_invoice_id")
        stringAdapter.toJson(writer, value_.sbolInvoiceId)

        writer.name("merchant_login")
        stringAdapter.toJson(writer, value_.merchantLogin)

        writer.name("sberpay_sdk_apikey")
        stringAdapter.toJson(writer, value_.apiKey)

        writer.endObject()
    }
}
