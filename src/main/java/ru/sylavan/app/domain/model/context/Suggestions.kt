/*
 * Wraps suggestion lists and removes the country name from address lines.
 */
package ru.sylavan.app.domain.model.context

data class Suggestions(
    val suggestions: List<Suggestion>
)

/**
 * Deletes each country match with trailing commas and spaces, e.g. "Russia, Moscow" becomes
 * "Moscow"; country is read as a regex.
 */
fun SuggestionData.addressWithoutCountry(): String? = addressLine?.replace("$country,* *".toRegex(), "")
