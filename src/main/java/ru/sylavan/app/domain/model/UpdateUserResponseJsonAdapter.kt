/*
 * Converts UpdateUserResponse to and from a JSON object with the keys "id",
 * "need_phone_confirmation" and "need_email_confirmation". All three properties are nullable, so
 * fromJson needs no presence mask or defaults constructor. It starts each local at null,
 * overwrites it when the key appears, and always calls the primary constructor. toJson writes the
 * three keys in that fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "need_phone_confirmation",
        "need_email_confirmation"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Uses the boxed Boolean type so that JSON null can be read and written. One adapter serves
     * both confirmation flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "needPhoneConfirmation"
    )

    override fun fromJson(reader: JsonReader): UpdateUserResponse? {
        var userId: String? = null
        var needPhoneConfirmation: Boolean? = null
        var needEmailConfirmation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object {} yields all three properties null, the same result as every key
            // holding null.
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    needPhoneConfirmation = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    needEmailConfirmation = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserResponse(
            userId = userId,
            needPhoneConfirmation = needPhoneConfirmation,
            needEmailConfirmation = needEmailConfirmation
        )
    }

    /**
     * Throws on a null response instead of writing anything, so callers that may hold null must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("need_phone_confirmation")
        nullableBooleanAdapter.toJson(writer, value_.needPhoneConfirmation)

        writer.name("need_email_confirmation")
        nullableBooleanAdapter.toJson(writer, value_.needEmailConfirmation)

        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of the built string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdateUserResponse").append(')')
    }
}
