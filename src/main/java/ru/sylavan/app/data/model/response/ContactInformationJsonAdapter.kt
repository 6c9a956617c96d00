/*
 * Converts ContactInformation to and from a JSON object by hand. fromJson matches each key against
 * a fixed option list, fills four locals and builds the model after the object closes. toJson
 * writes the same four keys in a fixed order, and both directions go through one shared string
 * adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ContactInformation].
 */
class ContactInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactInformation>() {

    /**
     * The order here sets the indices selectName returns and must match the when branches, from
     * name at 0 to email at 3.
     */
    private val options = JsonReader.Options.of("name", "surname", "phone", "email")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ContactInformation {
        reader.beginObject()

        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key leaves its field
            // null.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> surname = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and skipping both the name and the value keeps the
                    // reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContactInformation(
            name = name,
            surname = surname,
            phone = phone,
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactInformation?) {
        // Nulls are rejected here, so nullable uses of this type need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactInformation)"
}
