package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.BannerDetails

/**
 * Every field is required; an absent or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
class TextPage (
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "content_html")
    val htmlContent: String,
    @Json(name = "banner")
    val banner: Banner,
    @Json(name = "textpage_image")
    val image: String,
) {
    /**
     * Title and text both use the banner name, and an empty string when it is null.
     */
    fun toBannerDetails(): BannerDetails {
        return BannerDetails(
            title = this.banner.name ?: "",
            text = this.banner.name ?: "",
            image = this.image,
            htmlContent = this.htmlContent
        )
    }
}
