/*
 * Reads and writes BannerAdvertisingMarkingEntity as a JSON object with description, advertiser
 * and erid keys. All three are required non-null strings that share one String adapter. fromJson
 * collects them into nullable locals and builds the entity after the closing brace, and toJson
 * writes them back in the same order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerAdvertisingMarkingEntityJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BannerAdvertisingMarkingEntity>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"description",
		"advertiser",
		"erid",
	)

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "description")

	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("BannerAdvertisingMarkingEntity").append(')')
	}

	override fun fromJson(reader: JsonReader): BannerAdvertisingMarkingEntity {
		var description: String? = null
		var advertiser: String? = null
		var erid: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails at once with a JsonDataException naming the key,
				// without waiting for the missing-property check after the loop.
				0 -> description = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"description", "description", reader,
					)
				1 -> advertiser = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"advertiser", "advertiser", reader,
					)
				2 -> erid = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"erid", "erid", reader,
					)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// These checks run in field order, so for an empty object the error reports description
		// even when advertiser and erid are also absent; a key repeated in the input keeps its
		// last value.
		return BannerAdvertisingMarkingEntity(
			description = description ?: throw Util.missingProperty(
				"description", "description", reader,
			),
			advertiser = advertiser ?: throw Util.missingProperty(
				"advertiser", "advertiser", reader,
			),
			erid = erid ?: throw Util.missingProperty("erid", "erid", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: BannerAdvertisingMarkingEntity?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.",
			)
		}
		writer.beginObject()
		writer.name("description")
		stringAdapter.toJson(writer, value_.description)
		writer.name("advertiser")
		stringAdapter.toJson(writer, value_.advertiser)
		writer.name("erid")
		stringAdapter.toJson(writer, value_.erid)
		writer.endObject()
	}
}
