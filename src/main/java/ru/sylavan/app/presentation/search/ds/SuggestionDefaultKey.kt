/*
 * A one-argument lambda whose result is always null, whatever it receives.
 */
package ru.sylavan.app.presentation.search.ds

internal val SuggestionDefaultKey = { _: Any? ->
    null
}
