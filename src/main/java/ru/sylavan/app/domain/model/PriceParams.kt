/*
 * Carries the price and quantity parameters for an item, each nullable and defaulting to null,
 * with sellType naming how the item is sold.
 */
package ru.sylavan.app.domain.model

import java.time.LocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reading endDate needs the Moshi instance to supply an adapter for LocalDateTime, because Moshi's
 * built-in adapters do not cover java.time types.
 */
@JsonClass(generateAdapter = true)
data class PriceParams(
    @Json(name = "tariffingPrice") val tariffingPrice: Double? = null,
    @Json(name = "regularPrice") val regularPrice: Double? = null,
    @Json(name = "endDate") val endDate: LocalDateTime? = null,
    @Json(name = "orderPrice") val orderPrice: Double? = null,
    @Json(name = "sellType") val sellType: String? = null,
    @Json(name = "tariffingVolume") val tariffingVolume: Int? = null,
    @Json(name = "tariffingUom") val tariffingUom: String? = null,
    @Json(name = "orderMinVolume") val orderMinVolume: Double? = null,
    @Json(name = "orderStep") val orderStep: Double? = null,
    @Json(name = "orderUom") val orderUom: String? = null,
    @Json(name = "pieceVolume") val pieceVolume: Double? = null,
    @Json(name = "pieceValue") val pieceValue: Double? = null,
    @Json(name = "pieceUom") val pieceUom: String? = null,
    @Json(name = "unitVolume") val unitVolume: Int? = null,
    @Json(name = "unitUom") val unitUom: String? = null,
    @Json(name = "unitPrice") val unitPrice: Double? = null
) {
    /**
     * These are the known sellType values. Because sellType is a plain String, JSON carrying any
     * other value still parses and is kept unchanged.
     */
    companion object {
        const val SELL_TYPE_WEIGHT = "weight"
        const val SELL_TYPE_PIECE = "piece"
        const val SELL_TYPE_WEIGHT_BY_PIECE = "weight-by-piece"
    }
}
