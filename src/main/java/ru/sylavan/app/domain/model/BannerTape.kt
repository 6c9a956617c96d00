package ru.sylavan.app.domain.model

/**
 * Базовый класс с данными ленты баннеров.
 */
sealed class BannerTape(
    override val contentType: String,
    open val heading: String,
    open val type: String,
    open val content: List<BannerTapeContent>,
) : MainPageResponse(contentType)
