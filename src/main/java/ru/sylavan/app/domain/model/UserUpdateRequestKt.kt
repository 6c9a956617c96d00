/*
 * Builds an update request from a User, putting birth dates into yyyy-MM-dd form and defaulting an
 * empty sex code to "N".
 */
@file:JvmName("UserUpdateRequestKt")

package ru.sylavan.app.domain.model

import ru.sylavan.app.util.DateTimeConverter

fun User.fromDomainModel(): UserUpdateRequest = DateTimeConverter.run {
    val dateBirth = parse(birthdate, "yyyy-MM-dd").let { if (birthdate.isNotEmpty()) format(it, "yyyy-MM-dd") else "" }
    val sexCode = sex.ifEmpty { "N" }
    // A value with '-' at index 4, such as "2000-01-31", is kept as given. Any other value uses
    // the reparsed form, and an empty result is sent as null.
    val birthdayString =
        if (birthdate.length > 4 && birthdate[4] == '-') birthdate else dateBirth
    UserUpdateRequest(firstName, lastName, email, birthdayString.ifEmpty { null }, sexCode,
        deleteLastName = lastName.isEmpty(),
        isOtherAdvertisementAllowed = isOtherAdvertisementAllowed,
        isLoyaltyAdvertisementAllowed = isLoyaltyAdvertisementAllowed,
        refusePrintslip = refusePrintCheck,
        personaldataPermission = isPersonalDataHandlingAllowed,
        emailTemp = newEmail)
}
