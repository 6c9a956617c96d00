/*
 * Domain card whose isActive and isBlocked each group two Status values and are computed on every
 * read.
 */
package ru.sylavan.app.domain.model

data class Card(
    val number: String,
    val displayNumber: String,
    val type: Type,
    val status: Status
) {
    val isActive get() = status == Status.ACTIVE || status == Status.ACTIVE_FOR_ACCRUAL
    val isBlocked get() = status == Status.BLOCKED_BY_GLOBUS || status == Status.BLOCKED_BY_USER
}
