/*
 * Holds the four nullable string fields of the pre-create card reply; the Json annotations map
 * each property to its snake_case key, such as apiKey to sberpay_sdk_apikey.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreCreateCardResponse(
    @Json(name = "order_id")
    val orderId: String?,
    @Json(name = "sbol_invoice_id")
    val sbolInvoiceId: String?,
    @Json(name = "merchant_login")
    val merchantLogin: String?,
    @Json(name = "sberpay_sdk_apikey")
    val apiKey: String?
)
