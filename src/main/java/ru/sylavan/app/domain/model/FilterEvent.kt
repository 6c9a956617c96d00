/*
 * Pairs each filter interaction with the event name string it reports.
 */
package ru.sylavan.app.domain.model

@Suppress("unused")
enum class FilterEvent(val eventName: String) {
    FILTER_RANGE_EVENT(eventName = "filter_range_slider"),
    FILTER_VALUE_EVENT(eventName = "filter_range_input")
}
