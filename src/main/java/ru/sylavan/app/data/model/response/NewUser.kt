/*
 * Holds the user record nested in a profile. It is mapped from the listed JSON keys and passed
 * between Android components through Parcelize.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When their keys are absent, emailTemp defaults to null, communicationperm_im to true and
 * communicationperm_pll to false. The two flags are var, so they can change after parsing, and
 * birth_date is kept as an unparsed String.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NewUser(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "sex_code") val sex: String,
    @Json(name = "birth_date") val birthdate: String,
    @Json(name = "email") val email: String?,
    @Json(name = "personaldata_permission") val personalDataPermission: Boolean,
    @Json(name = "refuse_printslip") val refusePrintCheck: Boolean,
    @Json(name = "addresses_count") val addressesCount: Int,
    @Json(name = "recipients_count") val recipientsCount: Int,
    @Json(name = "phone") val phone: String,
    @Json(name = "email_temp") val emailTemp: String? = null,
    @Json(name = "communicationperm_im") var isOtherAdvertisementAllowed: Boolean = true,
    @Json(name = "communicationperm_pll") var isLoyaltyAdvertisementAllowed: Boolean = false
) : Parcelable
