package ru.sylavan.app.domain.model.static_page

/**
 * Данные о разделах
 */
data class SectionData(
    val sections: List<Section>,
) : StaticPage
