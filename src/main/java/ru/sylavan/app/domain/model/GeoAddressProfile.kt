/*
 * Immutable value holding an address's coordinates as strings, its delivery details and full text;
 * equality compares all twelve fields.
 */
package ru.sylavan.app.domain.model

data class GeoAddressProfile(
    val geoLat: String,
    val geoLon: String,
    val location: String,
    val street: String,
    val house: String,
    val building: String,
    val apartment: String,
    val floor: String,
    val porch: String,
    val comment: String,
    val intercom: String,
    val fullAddress: String
)
