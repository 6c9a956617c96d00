/*
 * Groups five string fields into one immutable value with structural equality; EMPTY supplies an
 * instance where each field is an empty string.
 */
package ru.sylavan.app.domain.model

data class ConfigUrls(
    val agreementPd: String,
    val agreementPl: String,
    val agreementIm: String,
    val agreementCl: String,
    val childrenRules: String
) {
    companion object {
        val EMPTY = ConfigUrls(
            agreementPd = "",
            agreementPl = "",
            agreementIm = "",
            agreementCl = "",
            childrenRules = ""
        )
    }
}
