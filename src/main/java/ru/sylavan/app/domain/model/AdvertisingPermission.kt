/*
 * Maps marketing-consent and data-deletion flags from JSON to booleans.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only communication_permission_loy has no default, so Moshi rejects JSON without it; the other
 * three flags fall back to false.
 */
@JsonClass(generateAdapter = true)
data class AdvertisingPermission(
    @Json(name = "communication_permission_loy")
    val isLoyaltyAdvertisementAllowed: Boolean,
    @Json(name = "communication_permission_other")
    val isOtherAdvertisementAllowed: Boolean = false,
    @Json(name = "delete_last_name")
    val deleteLastName: Boolean = false,
    @Json(name = "delete_birthdate")
    val deleteBirthdate: Boolean = false
)
