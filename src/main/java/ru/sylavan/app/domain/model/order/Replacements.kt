/*
 * Wraps a list of Replacement entries as a single value.
 */
package ru.sylavan.app.domain.model.order

data class Replacements(
    val replacements: List<Replacement>,
)
