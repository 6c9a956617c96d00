package ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback

/**
 * Используется с [NullableEnumAdapter][ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.NullableEnumAdapter]
 *
 * Используется если в приложении нуждается неизвестное значение для enum-а и
 * его нельзя перекладывать на сервер
 */
interface EnumWithUnknownFallback {

    /**
     * The factory reads this from the first enum constant only, so every constant should return
     * the same value.
     */
    val fallbackValue: Enum<*>

}
