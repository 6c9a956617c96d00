/*
 * Maps replacement responses to domain objects, turning a null code or value into an empty string
 * and a null applied into false.
 */
@file:JvmName("ReplacementsResponseKt")

package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.domain.model.order.Replacements

fun ReplacementResponse.toDomainModel(): Replacement = Replacement(
    code = code ?: "",
    isApplied =  applied ?: false,
    value = value ?: ""
)

fun ReplacementsResponse.toDomainModel(): Replacements = Replacements(
    replacements = replacements.map { it.toDomainModel() }
)
