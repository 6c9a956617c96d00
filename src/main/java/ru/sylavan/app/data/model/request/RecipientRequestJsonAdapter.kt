/*
 * Reads and writes RecipientRequest as a JSON object keyed id, name, phone, email, from_profile
 * and phone_backup. fromJson reads each known key into a nullable local and rejects a JSON null
 * for a required field on the spot. After endObject it checks that every required key appeared,
 * then calls the constructor; unknown keys are skipped. toJson writes all six keys in declaration
 * order through three shared delegates: a nullable String, a non-null String and a primitive
 * Boolean.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipientRequestJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<RecipientRequest>() {
    /**
     * Indices 0 to 5 here are the cases of the when in fromJson, so reordering the keys needs
     * matching edits there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "phone",
        "email",
        "from_profile",
        "phone_backup",
    )

    /**
     * Shared by id and phone_backup, the two nullable strings.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by name, phone and email; the elvis checks in fromJson turn a JSON null into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val fromProfileAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "fromProfile",
    )

    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(RecipientRequest)") }

    public override fun fromJson(reader: JsonReader): RecipientRequest {
        var id: String? = null
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        // Boxed so that a null means the from_profile key never appeared.
        var fromProfile: Boolean? = null
        var phoneBackup: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Nullable fields take a JSON null as is, and stay null when their keys are
                // absent.
                0 -> id = idAdapter.fromJson(reader)

                // A JSON null for a required key fails right here with unexpectedNull, which names
                // both the property and the JSON key; an absent key is caught later by
                // missingProperty.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                2 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader,
                    )

                3 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )

                4 -> fromProfile = fromProfileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fromProfile",
                        "from_profile",
                        reader,
                    )

                5 -> phoneBackup = idAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"name":"A","phone":"1","email":"e"} reaches this point with fromProfile still
        // null, so missingProperty for from_profile is thrown.
        return RecipientRequest(
            id = id,
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            phone = phone ?: throw Util.missingProperty(
                "phone",
                "phone",
                reader,
            ),
            email = email ?: throw Util.missingProperty(
                "email",
                "email",
                reader,
            ),
            fromProfile = fromProfile ?: throw Util.missingProperty(
                "fromProfile",
                "from_profile",
                reader,
            ),
            phoneBackup = phoneBackup,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecipientRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("from_profile")
        fromProfileAdapter.toJson(writer, value_.fromProfile)
        writer.name("phone_backup")
        idAdapter.toJson(writer, value_.phoneBackup)
        writer.endObject()
    }
}
