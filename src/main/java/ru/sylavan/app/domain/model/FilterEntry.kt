/*
 * Models a chosen filter as either a single switch value or a list of value pairs, both keyed by
 * filter id and title.
 */
package ru.sylavan.app.domain.model

sealed class FilterEntry {

    abstract val id: String
    abstract val title: String


    data class SwitchFilterEntry(
        val valuePresentation: String,
        val valueId: String,
        override val id: String,
        override val title: String
    ) : FilterEntry()

    data class ListOfValuesFilterEntry(
        val values: List<Pair<String, String>>,
        override val id: String,
        override val title: String
    ) : FilterEntry()
}
