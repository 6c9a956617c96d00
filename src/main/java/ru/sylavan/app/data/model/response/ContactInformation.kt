/*
 * Holds a contact's name, surname, phone and email as read from JSON, each nullable so that an
 * absent key stays null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactInformation(
    @Json(name = "name")
    val name: String?,
    @Json(name = "surname")
    val surname: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "email")
    val email: String?
)
