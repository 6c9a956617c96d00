/*
 * Bonus card payload, where both the balance and the expiring bonuses list may be null.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.ExpiringBonusesResponse

data class BonusCardContentResponse(
    val totalBonusBalance: Double?,
    val expiringBonuses: List<ExpiringBonusesResponse>?
)
