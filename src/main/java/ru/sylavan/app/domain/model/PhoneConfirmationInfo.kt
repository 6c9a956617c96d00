/*
 * Phone confirmation result read from JSON; every field has a default, so any key may be absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneConfirmationInfo(
    @Json(name = "is_registered")
    val isRegistered: Boolean = false,
    @Json(name = "given_name")
    val name: String? = null,
    @Json(name = "customer_data_filled")
    val isCustomerDataFilled: Boolean = false,
    @Json(name = "phone_number")
    val phoneNumber: String? = null
)
