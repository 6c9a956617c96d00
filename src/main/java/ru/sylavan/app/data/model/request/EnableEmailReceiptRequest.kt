/*
 * Request body with a required email_receipt flag plus two deletion flags that default to false
 * when omitted.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnableEmailReceiptRequest(
    @Json(name = "email_receipt")
    val isLoyaltyAdvertisementAllowed: Boolean,
    @Json(name = "delete_last_name")
    val deleteLastName: Boolean = false,
    @Json(name = "delete_birthdate")
    val deleteBirthdate: Boolean = false
)
