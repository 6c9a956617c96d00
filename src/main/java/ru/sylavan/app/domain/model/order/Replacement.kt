/*
 * Replacement entry where code, applied flag and value may all be null.
 */
package ru.sylavan.app.domain.model.order

data class Replacement(
    val code: String?,
    val isApplied: Boolean?,
    val value: String?,
)
