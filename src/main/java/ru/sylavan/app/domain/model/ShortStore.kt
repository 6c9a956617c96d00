package ru.sylavan.app.domain.model

/**
 * The saved store; Room keeps it in the stores table (StoreDao).
 */
data class ShortStore(
    val id: Long,
    val name: String,
    val address: String,
    val coordinates: StoreCoordinates,
    val status: StoreStatus?,
    val schedule: String
)
