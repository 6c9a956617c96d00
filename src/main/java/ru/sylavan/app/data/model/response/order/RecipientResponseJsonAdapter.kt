/*
 * Converts RecipientResponse to and from a JSON object with seven optional keys. fromJson assigns
 * each known key to a nullable local, skips unknown keys, and passes whatever was found to the
 * constructor without presence or null checks, so an empty object gives a recipient with every
 * property null. toJson writes all seven keys in a fixed order using one String adapter and one
 * Boolean adapter.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecipientResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecipientResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "phone",
        "from_profile",
        "email",
        "applied",
        "phone_backup"
    )

    /**
     * One adapter serves id, name, phone, email and phone_backup; the label id only names it in a
     * lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * javaObjectType asks for the boxed Boolean, whose adapter is null safe, so from_profile and
     * applied can be read and written as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "fromProfile"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("RecipientResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipientResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var phone: String? = null
        var fromProfile: Boolean? = null
        var email: String? = null
        var applied: Boolean? = null
        var phoneBackup: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, and an explicit null also replaces
                // a value read before it.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> fromProfile = booleanAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                5 -> applied = booleanAdapter.fromJson(reader)
                6 -> phoneBackup = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipientResponse(
            id = id,
            name = name,
            phone = phone,
            fromProfile = fromProfile,
            email = email,
            applied = applied,
            phoneBackup = phoneBackup,
        )
    }

    /**
     * Null properties are passed on to the adapters; whether they appear as null or are dropped
     * follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RecipientResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("from_profile")
        booleanAdapter.toJson(writer, value_.fromProfile)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("phone_backup")
        stringAdapter.toJson(writer, value_.phoneBackup)
        writer.endObject()
    }
}
