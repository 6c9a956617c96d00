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

/**
 * The stores list's diff check (written from its caller): two stores are one row when their ids match.
 */
fun isSame(oldStore: ShortStore, newStore: ShortStore): Boolean = oldStore.id == newStore.id
