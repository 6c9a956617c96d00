/*
 * Picks the max_addresses and max_recipients values out of the limit entries into domain Limits.
 * The first entry with a matching code wins, and a missing code gives 0, so only max_recipients=5
 * yields 0 and 5.
 */
@file:JvmName("LimitsResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.Limits

fun LimitsResponse.toDomainModel(): Limits = Limits(
    addressesMaxAmount = limits.find { it.code == "max_addresses" }?.maxAmount ?: 0,
    recipientsMaxAmount = limits.find { it.code == "max_recipients" }?.maxAmount ?: 0,
)
