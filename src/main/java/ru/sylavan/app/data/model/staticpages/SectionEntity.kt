/*
 * Holds one section as parsed from JSON, with a nullable id and name but a required page list.
 */
package ru.sylavan.app.data.model.staticpages

import ru.sylavan.app.domain.model.static_page.Section

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionEntity(
    @Json(name = "section_id")
    val sectionId: Int?,
    @Json(name = "section_name")
    val sectionName: String?,
    @Json(name = "pages")
    val pages: List<PageEntity>
) {
    /**
     * Maps each page in order, so the domain list keeps the JSON order and length.
     */
    fun transformToModel() = Section(sectionId, sectionName, pages.map { it.transformToModel() })
}
