@file:JvmName("PagingGroupEntityResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.PagingGroupEntity

/**
 * Null names are replaced by a fixed label so the domain group always has a name.
 */
internal fun <T> PagingGroupEntityResponse<T>.toDomainModel() = PagingGroupEntity(
    items = items,
    // Groups without a name are shown as "Other"
    name = name ?: "\u0414\u0440\u0443\u0433\u043e\u0435"
)
