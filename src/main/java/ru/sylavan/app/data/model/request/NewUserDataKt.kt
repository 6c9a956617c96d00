/*
 * Maps the domain NewUser to NewUserData. It passes phone through getOnlyDigits, reformats
 * birthdate, and leaves the three defaulted true flags at their class defaults.
 */
@file:JvmName("NewUserDataKt")

package ru.sylavan.app.data.model.request

import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.util.DateTimeConverter

fun NewUser.fromDomainModel(): NewUserData =
    NewUserData(
        phone = phone.getOnlyDigits(),
        firstName = firstName,
        lastName = lastName,
        email = email,
        birthdate = birthdate.takeIf { it.isNotEmpty() }
            ?.let {
                // A non-empty birthdate such as 05.03.1990 becomes 1990-03-05. An empty birthdate
                // ends up as "" rather than null, while an empty sex becomes null.
                DateTimeConverter.parse(it, "dd.MM.yyyy")
            }
            ?.let { DateTimeConverter.format(it, "yyyy-MM-dd") } ?: "",
        sex = sex.takeIf { it.isNotEmpty() },
        jalsaNexPl = jalsaNexPl,
        jalsaNexIm = jalsaNexIm,
    )
