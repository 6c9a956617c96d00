/*
 * Maps BaseFilterItemResponse to and from a JSON object with code and name keys, both read and
 * written through one non-null String adapter. Unknown keys are skipped together with their
 * values, so extra fields do not break parsing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseFilterItemResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BaseFilterItemResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"code",
		"name",
	)

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "code")

	/**
	 * Capacity 44 equals the 21-character prefix, the 22-character class name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("BaseFilterItemResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): BaseFilterItemResponse {
		var code: String? = null
		var name: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null code or name throws immediately; an absent one throws after endObject,
				// and code is checked first, so an empty object reports code.
				0 -> code = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"code", "code", reader,
					)
				1 -> name = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"name", "name", reader,
					)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BaseFilterItemResponse(
			code = code ?: throw Util.missingProperty("code", "code", reader),
			name = name ?: throw Util.missingProperty("name", "name", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: BaseFilterItemResponse?) {
		// Null items are refused here, so Moshi's nullSafe wrapper is needed to write one.
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.",
			)
		}
		writer.beginObject()
		writer.name("code")
		stringAdapter.toJson(writer, value_.code)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.endObject()
	}
}
