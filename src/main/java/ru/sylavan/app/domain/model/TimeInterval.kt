/*
 * Mutable interval with a Long id, from and to, all defaulting to zero.
 */
package ru.sylavan.app.domain.model

data class TimeInterval(
    var id: Long = 0,
    var from: Long = 0,
    var to: Long = 0
)
