/*
 * Request body for updating a user profile, with an explicit JSON name for each field. Text fields
 * default to null. All Boolean flags default to false except communicationperm_im, which starts as
 * true.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two advertising permission flags are var, so they can be changed after construction while
 * every other field stays fixed.
 */
@JsonClass(generateAdapter = true)
data class UserUpdateRequest(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "birth_date") val birthdate: String? = null,
    @Json(name = "sex_code") val sex: String? = null,
    @Json(name = "favorite_store") val favoriteStoreId: String? = null,
    @Json(name = "delete_last_name") val deleteLastName: Boolean = false,
    @Json(name = "delete_birthdate") val deleteBirthdate: Boolean = false,
    @Json(name = "communicationperm_im") var isOtherAdvertisementAllowed: Boolean = true,
    @Json(name = "communicationperm_pll") var isLoyaltyAdvertisementAllowed: Boolean = false,
    @Json(name = "refuse_printslip") val refusePrintslip: Boolean = false,
    @Json(name = "personaldata_permission") val personaldataPermission: Boolean = false,
    @Json(name = "email_temp") val emailTemp: String? = null
)
