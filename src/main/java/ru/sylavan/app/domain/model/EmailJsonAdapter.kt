/*
 * Converts Email to and from a JSON object that holds a single email string. fromJson walks the
 * object's keys, keeps the last email value it sees, and skips any other key along with its value.
 * toJson writes only that one key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class EmailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Email>() {

    private val options = JsonReader.Options.of("email")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): Email {
        var email: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key fails only after
                // the whole object has been read.
                0 -> email = emailAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown keys are skipped by hand, since selectName does not consume a name
                    // it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Email(
            email = if (email != null) email else throw missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("email")
        emailAdapter.toJson(writer, value_.email)

        writer.endObject()
    }

    override fun toString() = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Email")
        append(')')
    }
}
