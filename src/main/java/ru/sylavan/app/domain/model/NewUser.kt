/*
 * Mutable, Serializable new-user record whose defaults let it start blank and be filled in later.
 */
package ru.sylavan.app.domain.model

import java.io.Serializable

data class NewUser(
    var phone: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var birthdate: String = "",
    var sex: String = "N",
    var jalsaNexPl: Boolean = false,
    var jalsaNexIm: Boolean = false
) : Serializable {
    /**
     * Only phone is checked, so a user with names or email set but a blank phone still counts as
     * empty.
     */
    fun isEmpty(): Boolean = phone.isBlank()
}
