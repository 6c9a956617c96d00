package ru.sylavan.app.domain.model

/**
 * Адвент-календарь для главной страницы.
 */
data class AdventContent(
    val id: Int,
    override val contentType: String,
    val heading: String?,
    val content: List<AdventBanner>,
) : MainPageResponse(contentType)
