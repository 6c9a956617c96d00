/*
 * Holds one agreement's numeric id, display name and url string.
 */
package ru.sylavan.app.domain.model.more

data class MoreDataAgreement(
    val id: Int,
    val name: String,
    val url: String
)
