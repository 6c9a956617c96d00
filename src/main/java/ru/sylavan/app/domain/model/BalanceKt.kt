/*
 * Builds a Balance from a BalanceResponse. Each bonus total is formatted with NumbersFormatter,
 * and a missing total is treated as 0.0. lastUpdated is stamped with the current time in the
 * device's default zone, and id is left null.
 */
@file:JvmName("BalanceKt")

package ru.sylavan.app.domain.model

import java.time.OffsetDateTime
import java.time.ZoneId
import ru.sylavan.app.data.model.response.BalanceResponse
import ru.sylavan.app.util.NumbersFormatter

fun BalanceResponse.toDomainModel(): Balance {
    val lastUpdated = OffsetDateTime.now(ZoneId.systemDefault())
    return Balance(
            totalBonusBalance = NumbersFormatter.formatBalance(totalBonusBalance ?: 0.0),
            charityBonusBalance = NumbersFormatter.formatBalance(charityBonusBalance ?: 0.0),
            lastUpdated = lastUpdated
    )
}
