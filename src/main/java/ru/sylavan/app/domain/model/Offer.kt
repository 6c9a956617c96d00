/*
 * Describes one offer on an item, read from JSON by a Moshi-generated adapter; every field except
 * the type may be absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi has no built-in LocalDateTime adapter, so one must be registered for dateEnd to parse.
 */
@JsonClass(generateAdapter = true)
data class Offer(
	@Json(name = "offerType") val offerType: Type,
	@Json(name = "dateEnd") val dateEnd: LocalDateTime?,
	@Json(name = "percent") val percent: Int?,
	@Json(name = "description") val description: String?,
	@Json(name = "badgeText") val badgeText: String?,
) {
	/**
	 * Matched by constant name; any other string makes parsing fail.
	 */
	enum class Type {
		CARD_DISCOUNT,
		STANDARD_DISCOUNT,
		BONUSES_DISCOUNT,
		TAKE_MORE_DISCOUNT,
		INDIVIDUAL_DISCOUNT,
		EXTRA_BONUS,
		MARKDOWN,
		CHIPS,
		NONEXISTENT,
		COMBO,
		PROGRESSIVE,
		N_PLUS_ONE_BY_PERCENT,
		N_PLUS_ONE_MIXED
	}
}
