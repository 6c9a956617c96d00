/*
 * Moshi adapter between promotion type strings and Promotion.Type that rejects unknown values
 * instead of defaulting.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.deeplink.InvalidValueError
import ru.sylavan.app.domain.model.Promotion
import ru.sylavan.app.domain.model.Promotion.Type

class PromotionTypeAdapter {
    /**
     * Any other string, including "Banner" in a different case, throws InvalidValueError with the
     * offending value.
     */
    @FromJson
    fun fromJson(value: String): Promotion.Type = when (value) {
        BANNER -> Type.BANNER
        PRODUCTS_FEED -> Type.PRODUCTS_FEED
        else -> throw InvalidValueError("Promotion type", value)
    }

    @ToJson
    fun toJson(value: Promotion.Type): String = when (value) {
        Type.BANNER -> BANNER
        Type.PRODUCTS_FEED -> PRODUCTS_FEED
    }

    companion object {
        const val BANNER = "banner"
        const val PRODUCTS_FEED = "products_feed"
    }
}
