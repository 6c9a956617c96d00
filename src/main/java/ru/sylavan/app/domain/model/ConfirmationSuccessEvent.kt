/*
 * Defines the outcome of a successful confirmation: its type, a mutable token and an optional
 * phone number.
 */
package ru.sylavan.app.domain.model

data class ConfirmationSuccessEvent(
    val type: Type = Type.NEED_TO_REGISTER,
    var token: String = "",
    val phoneNumber: String? = null
) {
    enum class Type {
        PROFILE_COMPLETE,
        PROFILE_INCOMPLETE,
        NEED_TO_REGISTER,
    }
}
