/*
 * Wraps the list under the JSON key data and converts every SectionEntity in it, in order, into
 * the domain SectionData.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDataEntity(

    @Json(name = "data") val data: List<SectionEntity>
) {

    fun transformToModel(): ru.sylavan.app.domain.model.static_page.SectionData =
        ru.sylavan.app.domain.model.static_page.SectionData(data.map { it.transformToModel() })
}
