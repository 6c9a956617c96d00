/*
 * Holds a user's profile as Moshi reads it from a JSON response. The @Json names map the server's
 * snake_case keys onto Kotlin properties, some of them renamed. It covers email and receipt
 * settings, consent flags, the favorite store, an optional nested membership and a token.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter keeps a property's default for any key missing from the JSON, so every
 * consent flag reads false except personal data permission, which reads true. An explicit JSON
 * null for id, any Boolean or idmToken makes the adapter throw, because those properties are
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "firstname")
    val firstName: String? = null,
    @Json(name = "lastname")
    val lastName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "new_email")
    val newEmail: String? = null,
    @Json(name = "email_confirmed")
    val isEmailConfirmed: Boolean = false,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "email_receipt")
    val emailReceipt: Boolean = false,
    @Json(name = "email_receipt_available")
    val emailReceiptAvailable: Boolean = false,
    @Json(name = "refuse_printslip")
    val refusePrintCheck: Boolean = false,
    @Json(name = "birth_date")
    val birthdate: String? = null,
    @Json(name = "sex_code")
    val sex: String? = null,
    @Json(name = "personal_data_permission")
    val isPersonalDataHandlingAllowed: Boolean = true,
    @Json(name = "communication_permission_loy")
    val isLoyaltyAdvertisementAllowed: Boolean = false,
    @Json(name = "communication_permission_other")
    val isOtherAdvertisementAllowed: Boolean = false,
    @Json(name = "rules_agreement")
    val isRulesAccepted: Boolean = false,
    @Json(name = "favorite_store")
    val favoriteStoreId: String? = null,
    @Json(name = "membership")
    val membership: MembershipData? = null,
    @Json(name = "external_id")
    val uuid: String? = null,
    @Json(name = "idm_token")
    val idmToken: String = ""
)
