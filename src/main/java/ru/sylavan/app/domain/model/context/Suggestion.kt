/*
 * Pairs optional suggestion text with its optional structured address data.
 */
package ru.sylavan.app.domain.model.context

data class Suggestion(
    val value: String? = null,
    val data: SuggestionData? = null
)
