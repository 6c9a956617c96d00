/*
 * Bonus amounts for one card entry; lastUpdated defaults to null when omitted.
 */
package ru.sylavan.app.domain.model

import java.time.OffsetDateTime

data class BonusCardContent(
    val availableBonus: Float,
    val oldBonus: Float,
    val lastUpdated: OffsetDateTime? = null
)
