/*
 * Holds the block data response read from JSON: stores, appeal types and appeal categories are
 * required lists, while contact information and info notifications may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockDataResponse(
    @Json(name = "contact_information")
    val contactInformation: ContactInformation?,
    @Json(name = "stores")
    val stores: List<StoreResponse>,
    @Json(name = "appeal_type")
    val appealType: List<AppealTypeResponse>,
    @Json(name = "appeal_category")
    val appealCategory: List<AppealCategoryResponse>,
    @Json(name = "info_notifications")
    val infoNotifications: List<NotificationInfoResponse>?
)
