/*
 * Turns the parsed smart banner payload into a domain ReceiptOrderSmartBanner. It returns null
 * unless the banner id, the content object, and that content's id and image are all present.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.order.ReceiptOrderSmartBanner
import ru.sylavan.app.domain.model.order.ReceiptOrderSmartBannerContent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReceiptOrderSmartBannerResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "content")
    val content: SmartBannerContentResponse?
) {
    fun toDomain(): ReceiptOrderSmartBanner? {
        val bannerId = id ?: return null
        val bannerContent = content ?: return null
        if (bannerContent.id != null && bannerContent.image != null) {
            return ReceiptOrderSmartBanner(
                id = bannerId,
                content = ReceiptOrderSmartBannerContent(
                    id = bannerContent.id,
                    image = bannerContent.image
                )
            )
        }
        return null
    }
}
