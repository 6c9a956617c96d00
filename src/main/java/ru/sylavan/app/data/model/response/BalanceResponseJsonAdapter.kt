/*
 * Converts BalanceResponse to and from a JSON object keyed by total_bonus_balance,
 * charity_bonus_balance and expiring_bonuses. Reading walks the object key by key and hands each
 * known value to a nullable adapter for its type. The result is built only once the object closes,
 * while writing emits the three keys in that fixed order. Every field is optional, so an empty
 * object yields a BalanceResponse with all three fields null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BalanceResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BalanceResponse>() {
	/**
	 * Key order matters: selectName returns the position in this list, which fromJson maps to
	 * branches 0, 1 and 2, and -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"total_bonus_balance",
		"charity_bonus_balance",
		"expiring_bonuses",
	)

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "totalBonusBalance")

	private val nullableListOfExpiringBonusesResponseAdapter:
		JsonAdapter<List<ExpiringBonusesResponse>?> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				ExpiringBonusesResponse::class.java,
			),
			emptySet(),
			"expiringBonuses",
		)

	/**
	 * Capacity 37 is the exact length of the result: a 21-character prefix, a 15-character class
	 * name and one closing parenthesis.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): BalanceResponse {
		var totalBonusBalance: Double? = null
		var charityBonusBalance: Double? = null
		var expiringBonuses: List<ExpiringBonusesResponse>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> totalBonusBalance = nullableDoubleAdapter.fromJson(reader)
				1 -> charityBonusBalance = nullableDoubleAdapter.fromJson(reader)
				2 -> expiringBonuses = nullableListOfExpiringBonusesResponseAdapter
					.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BalanceResponse(
			totalBonusBalance = totalBonusBalance,
			charityBonusBalance = charityBonusBalance,
			expiringBonuses = expiringBonuses,
		)
	}

	override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.",
			)
		}
		writer.beginObject()
		writer.name("total_bonus_balance")
		nullableDoubleAdapter.toJson(writer, value_.totalBonusBalance)
		writer.name("charity_bonus_balance")
		nullableDoubleAdapter.toJson(writer, value_.charityBonusBalance)
		writer.name("expiring_bonuses")
		nullableListOfExpiringBonusesResponseAdapter.toJson(writer, value_.expiringBonuses)
		writer.endObject()
	}
}
