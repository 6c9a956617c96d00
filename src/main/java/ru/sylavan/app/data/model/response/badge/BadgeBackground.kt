/*
 * Badge background names. fallbackValue makes UNKNOWN the value that any name not listed here is
 * read as.
 */
package ru.sylavan.app.data.model.response.badge

import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.EnumWithUnknownFallback

enum class BadgeBackground : EnumWithUnknownFallback {
    DARK,
    LIGHT,
    LILAC,
    PURPLE,
    UNKNOWN;

    override val fallbackValue: Enum<*>
        get() = UNKNOWN
}
