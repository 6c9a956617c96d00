/*
 * Recipient contact record whose name, phone and phoneBackup can be reassigned after creation.
 */
package ru.sylavan.app.domain.model.order

data class Recipient(
    val id: String?,
    var name: String,
    var phone: String,
    val email: String,
    val applied: Boolean,
    val fromProfile: Boolean,
    var phoneBackup: String?,
)
