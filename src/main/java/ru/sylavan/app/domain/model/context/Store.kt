/*
 * Describes one store's text, coordinates and flags.
 */
package ru.sylavan.app.domain.model.context

/**
 * Mutable applied and dontChange still take part in equals and hashCode.
 */
data class Store(
    val name: String,
    val fullAddress: String,
    val distance: String,
    val schedule: String,
    val isFavourite: Boolean,
    val isOpen: Boolean,
    var applied: Boolean,
    val id: Long,
    val informer: String,
    val latitude: Double,
    val longitude: Double,
    var dontChange: Boolean = false,
)
