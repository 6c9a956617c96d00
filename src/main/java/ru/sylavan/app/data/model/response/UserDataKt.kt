/*
 * Converts users between the network model UserData and the domain model User. Along the way it
 * switches birthdates between dd.MM.yyyy on the domain side and yyyy-MM-dd on the wire, and turns
 * the favourite store ID between a String and a Long. It also builds a User from registration data
 * in NewUser.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.Membership
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.util.DateTimeConverter

const val STORE_UNDEFINED_ID = -1L


/**
 * The birthdate is converted, e.g. "05.03.1990" becomes "1990-03-05". An empty sex is sent as
 * null. The store ID becomes its decimal string, so -1 is sent as "-1". Membership is never sent
 * from here.
 */
fun User.fromDomainModel(): UserData = UserData(
    id = this.id,
    firstName = this.firstName,
    lastName = this.lastName,
    email = this.email,
    newEmail = this.newEmail,
    isEmailConfirmed = this.isEmailConfirmed,
    phone = this.phone,
    birthdate = DateTimeConverter.format(
        millis = DateTimeConverter.parse(
            date = this.birthdate, pattern = "dd.MM.yyyy"
        ), pattern = "yyyy-MM-dd"
    ),
    sex = this.sex.takeIf { it.isNotEmpty() },
    favoriteStoreId = "${this.favoriteStoreId}",
    refusePrintCheck = this.refusePrintCheck,
    isPersonalDataHandlingAllowed = this.isPersonalDataHandlingAllowed,
    isLoyaltyAdvertisementAllowed = this.isLoyaltyAdvertisementAllowed,
    isOtherAdvertisementAllowed = this.isOtherAdvertisementAllowed,
    isRulesAccepted = this.isRulesAccepted,
    membership = null,
    uuid = this.uuid,
    idmToken = this.idmToken
)

/**
 * Null strings become empty strings and a missing membership becomes Membership(). A store ID that
 * is not a valid Long makes toLong() throw NumberFormatException.
 */
fun UserData.toDomainModel(favStoreRequired: Boolean = true): User = User(
    id = this.id,
    firstName = this.firstName.orEmpty(),
    lastName = this.lastName.orEmpty(),
    email = this.email.orEmpty(),
    newEmail = this.newEmail.orEmpty(),
    isEmailConfirmed = this.isEmailConfirmed,
    phone = this.phone.orEmpty(),
    // The date is parsed even when it is empty; only the formatting depends on it
    birthdate = DateTimeConverter.parse(
        date = this.birthdate, pattern = "yyyy-MM-dd"
    ).let { parsed ->
        if (this.birthdate.isNullOrEmpty())
            ""
        else
            DateTimeConverter.format(millis = parsed, pattern = "dd.MM.yyyy")
    },
    sex = this.sex.orEmpty(),
    isPersonalDataHandlingAllowed = this.isPersonalDataHandlingAllowed,
    isLoyaltyAdvertisementAllowed = this.isLoyaltyAdvertisementAllowed,
    isOtherAdvertisementAllowed = this.isOtherAdvertisementAllowed,
    refusePrintCheck = this.refusePrintCheck,
    isRulesAccepted = this.isRulesAccepted,
    favoriteStoreId = if (this.favoriteStoreId.isNullOrEmpty())
        STORE_UNDEFINED_ID
    else
        this.favoriteStoreId.toLong(),
    uuid = this.uuid.orEmpty(),
    idmToken = this.idmToken,
    type = User.Type.REGULAR,
    membership = this.membership?.toDomainModel() ?: Membership(),
    emailReceipt = this.emailReceipt,
    emailReceiptAvailable = this.emailReceiptAvailable
)

/**
 * A null or blank email falls back to emailTemp, or to an empty string if that is null; User
 * properties not passed here keep their defaults.
 */
fun NewUser.toUser(): User = User(
    email = this.email?.takeIf { !it.isNullOrBlank() } ?: this.emailTemp.orEmpty(),
    firstName = this.firstName,
    lastName = this.lastName.orEmpty(),
    birthdate = this.birthdate,
    sex = this.sex,
    refusePrintCheck = this.refusePrintCheck,
    isPersonalDataHandlingAllowed = this.personalDataPermission,
    isLoyaltyAdvertisementAllowed = this.isLoyaltyAdvertisementAllowed,
    isOtherAdvertisementAllowed = this.isOtherAdvertisementAllowed
)
