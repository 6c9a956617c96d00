/*
 * Maps a page record from JSON and turns it into the domain Page variant chosen by pageType.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageEntity(

    @Json(name = "page_id") val pageId: Int,

    @Json(name = "page_name") val pageName: String,

    @Json(name = "page_type") val pageType: PageType,

    @Json(name = "html_content") val htmlContent: String?,

    @Json(name = "pickup_points") val map: List<PickupPointEntity>?
) {

    /**
     * A MAP page gets its pickup points converted one by one, and a missing list becomes empty. An
     * HTML page gets htmlContent, and null becomes an empty string. Each branch ignores the other
     * branch's nullable field.
     */
    fun transformToModel(): ru.sylavan.app.domain.model.static_page.Page {
        return when (pageType) {
            PageType.MAP -> {
                ru.sylavan.app.domain.model.static_page.Page.MapPage(
                    pageId,
                    pageName,
                    map?.map { it.transformToModel() } ?: emptyList()
                )
            }
            PageType.HTML -> {
                ru.sylavan.app.domain.model.static_page.Page.HtmlPage(
                    pageId, pageName, htmlContent ?: ""
                )
            }
        }
    }
}
