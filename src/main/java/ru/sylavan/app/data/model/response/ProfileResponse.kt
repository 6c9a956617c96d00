/*
 * Holds the decoded profile payload and converts it into the domain User. uuid may be missing from
 * the JSON because it has a default, while user and replacements are required.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.order.ReplacementsResponse
import ru.sylavan.app.domain.model.Membership
import ru.sylavan.app.domain.model.User

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "user") val user: UserResponse,
    @Json(name = "replacements") val replacements: ReplacementsResponse,
)

/**
 * Each nullable text field becomes an empty string, and a missing membership becomes a default
 * Membership(). type is always REGULAR, replacements is not used, and idmToken is passed on
 * unchanged.
 */
fun ProfileResponse.toDomainModel(): User = User(
    id = user.id,
    firstName = user.firstName ?: "",
    lastName = user.lastName ?: "",
    email = user.email ?: "",
    newEmail = user.newEmail ?: "",
    isEmailConfirmed = user.isEmailConfirmed,
    phone = user.phone ?: "",
    birthdate = user.birthdate ?: "",
    sex = user.sex ?: "",
    isPersonalDataHandlingAllowed = user.isPersonalDataHandlingAllowed,
    isLoyaltyAdvertisementAllowed = user.isLoyaltyAdvertisementAllowed,
    isOtherAdvertisementAllowed = user.isOtherAdvertisementAllowed,
    isRulesAccepted = user.isRulesAccepted,
    uuid = uuid ?: "",
    type = User.Type.REGULAR,
    membership = user.membership?.toDomainModel() ?: Membership(),
    idmToken = user.idmToken
)
