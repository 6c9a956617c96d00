/*
 * Reads and writes BaseCardResponse for one concrete payload type, which Moshi supplies as the
 * single element of the types array. The payload goes through an adapter resolved for that type,
 * notifications through a list adapter, and both trailing strings through one shared nullable
 * String adapter. Only data is required; the other three keys may be absent or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseCardResponseJsonAdapter<T>(
	moshi: Moshi,
	types: Array<Type>,
) : JsonAdapter<BaseCardResponse<T>>() {
	/**
	 * Exactly one type argument is accepted, matching T; for BaseCardResponse<BalanceResponse> the
	 * array holds BalanceResponse, and any other count makes construction fail with
	 * IllegalArgumentException.
	 */
	init {
		require(types.size == 1) {
			"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
		}
	}

	private val options: JsonReader.Options = JsonReader.Options.of(
		"data",
		"notifications",
		"context_hash",
		"id_token",
	)

	private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

	private val nullableListOfNotificationModelAdapter:
		JsonAdapter<List<NotificationModel>?> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				NotificationModel::class.java,
			),
			emptySet(),
			"notifications",
		)

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "hash")

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("BaseCardResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): BaseCardResponse<T> {
		var data: T? = null
		var notifications: List<NotificationModel>? = null
		var hash: String? = null
		var idToken: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null payload is rejected here and an absent one after the loop, both with
				// a JsonDataException whose message uses data_ as the property name.
				0 -> data = dataAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("data_", "data", reader)
				1 -> notifications = nullableListOfNotificationModelAdapter
					.fromJson(reader)
				2 -> hash = nullableStringAdapter.fromJson(reader)
				3 -> idToken = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BaseCardResponse<T>(
			data = data ?: throw Util.missingProperty("data_", "data", reader),
			notifications = notifications,
			hash = hash,
			idToken = idToken,
		)
	}

	/**
	 * Whether null notifications, context_hash or id_token values appear in the output depends on
	 * the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: BaseCardResponse<T>?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.",
			)
		}
		writer.beginObject()
		writer.name("data")
		dataAdapter.toJson(writer, value_.data)
		writer.name("notifications")
		nullableListOfNotificationModelAdapter.toJson(writer, value_.notifications)
		writer.name("context_hash")
		nullableStringAdapter.toJson(writer, value_.hash)
		writer.name("id_token")
		nullableStringAdapter.toJson(writer, value_.idToken)
		writer.endObject()
	}
}
