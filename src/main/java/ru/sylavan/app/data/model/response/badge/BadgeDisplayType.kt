package ru.sylavan.app.data.model.response.badge

import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.EnumWithUnknownFallback

/**
 * Badge display kinds. fallbackValue makes UNKNOWN the value that any name not listed here is read
 * as.
 */
enum class BadgeDisplayType : EnumWithUnknownFallback {
    ICON,
    TEXT,
    ICON_TEXT,
    TEXT_TEXT,
    UNKNOWN;

    override val fallbackValue: Enum<*>
        get() = UNKNOWN
}
