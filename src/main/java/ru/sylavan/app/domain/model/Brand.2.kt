package ru.sylavan.app.domain.model

/**
 * Brands count as the same when ids match, whatever their names or filters.
 */
fun Brand.isSame(other: Brand) = id == other.id
