package ru.sylavan.app.domain.model.static_page

/**
 * Раздел списка страниц
 */
data class Section(
    val id: Int?,
    val name: String?,
    val pages: List<Page>,
) : StaticPage
