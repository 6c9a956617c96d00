/*
 * Pairs query text with a Long timestamp; equality compares both.
 */
package ru.sylavan.app.domain.model

data class LastQuery(
    val value: String,
    val timestamp: Long
)
