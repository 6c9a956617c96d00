/*
 * Holds the user fields that Moshi maps to snake_case JSON keys. Only phone is required. The
 * optional strings default to null, personal_data_permission and the two agreement flags default
 * to true, and the two communication_permission flags default to false.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewUserData(
    @Json(name = "phone") val phone: String,
    @Json(name = "firstname") val firstName: String? = null,
    @Json(name = "lastname") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "sex") val sex: String? = null,
    @Json(name = "personal_data_permission")
    val isPersonalDataHandlingAllowed: Boolean = true,
    @Json(name = "pl_agreement") val pl_agreement: Boolean = true,
    @Json(name = "im_agreement") val im_agreement: Boolean = true,
    @Json(name = "communication_permission_pl") val jalsaNexPl: Boolean = false,
    @Json(name = "communication_permission_im") val jalsaNexIm: Boolean = false
)
