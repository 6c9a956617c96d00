package ru.sylavan.app.data.model.response.secondlevel

import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.EnumWithUnknownFallback

/**
 * Why quantity_max limits a product. The app passes the value on but tells no reasons apart, so
 * every reason the server sends reads as UNKNOWN.
 */
enum class QuantityMaxReason : EnumWithUnknownFallback {
    UNKNOWN;

    override val fallbackValue: Enum<*>
        get() = UNKNOWN
}
