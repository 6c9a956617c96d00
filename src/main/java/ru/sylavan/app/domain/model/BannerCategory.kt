package ru.sylavan.app.domain.model

/**
 * Баннеры категорий для главной страницы.
 */
data class BannerCategory(
    override val contentType: String,
    val heading: String,
    val content: List<BannerTapeContent>,
) : MainPageResponse(contentType)
