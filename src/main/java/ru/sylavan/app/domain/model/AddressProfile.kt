/*
 * Pairs a named geographic address with a flag marking it as the default.
 */
package ru.sylavan.app.domain.model

data class AddressProfile(
    val isDefault: Boolean,
    val name: String,
    val geoAddressProfile: GeoAddressProfile
)
