/*
 * Pairs an optional disclaimer title with optional text; both may be null.
 */
package ru.sylavan.app.domain.model

data class DisclaimerInfo(
    val title: String?,
    val text: String?,
)
