package ru.sylavan.app.domain.model

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as s_2

/**
 * Only the loyalty flag is required in JSON; the other three default to false when absent.
 */
@s_2(generateAdapter = true)
data class AdvertisingPermission(
    @q_2(name = "communication_permission_loy")
    val isLoyaltyAdvertisementAllowed: Boolean,
    @q_2(name = "communication_permission_other")
    val isOtherAdvertisementAllowed: Boolean = false,
    @q_2(name = "delete_last_name")
    val deleteLastName: Boolean = false,
    @q_2(name = "delete_birthdate")
    val deleteBirthdate: Boolean = false
)
