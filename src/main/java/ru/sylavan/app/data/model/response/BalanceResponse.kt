package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are nullable, so an absent or null key in the JSON yields null here instead of
 * a parse error.
 */
@JsonClass(generateAdapter = true)
data class BalanceResponse(
	/** Общий бонусный баланс участника.*/
	@Json(name = "total_bonus_balance") val totalBonusBalance: Double?,
	/** Баланс для благотворительных целей.*/
	@Json(name = "charity_bonus_balance") val charityBonusBalance: Double?,
	/** Список бонусов с информацией об их сгорании.*/
	@Json(name = "expiring_bonuses") val expiringBonuses: List<ExpiringBonusesResponse>?,
)
