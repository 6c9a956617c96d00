package ru.sylavan.app.data.model.response.yandexmap

/**
 * Geocoder address component kinds, matched by name ignoring case.
 */
enum class ComponentType {
    COUNTRY,
    AREA,
    LOCALITY,
    STREET,
    HOUSE
}
