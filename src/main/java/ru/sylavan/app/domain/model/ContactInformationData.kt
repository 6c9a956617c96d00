/*
 * Holds four contact fields, and any of them may be null.
 */
package ru.sylavan.app.domain.model

data class ContactInformationData (
    val name: String?,
    val surname: String?,
    val phone: String?,
    val email: String?,
)
