/*
 * Converts a FiltersResponse to a FilterList, dropping filters whose type is UNKNOWN.
 */
@file:JvmName("FiltersResponseKt")

package ru.sylavan.app.domain.model

fun FiltersResponse.toDomainModel(): FilterList {
    return FilterList(
        count,
        rawFilters.filter {
            it.type != Filter.Type.UNKNOWN
        }
    )
}
