/*
 * Holds a single status string value.
 */
package ru.sylavan.app.domain.model

data class BaseStatus(
    val status: String
)
