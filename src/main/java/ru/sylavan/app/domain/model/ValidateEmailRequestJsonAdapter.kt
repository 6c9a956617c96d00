/*
 * Reads and writes the contacts wrapper by delegating the list to a List<Email> adapter built from
 * the given Moshi instance. That adapter in turn relies on whichever Email adapter Moshi supplies.
 * The contacts key is mandatory: an explicit null fails at once, and an absent key fails after the
 * object is closed. Other keys are skipped.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValidateEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")
    /**
     * The parameterized type makes Moshi look up the adapter for the element type Email.
     */
    private val contactsAdapter: JsonAdapter<List<Email>> = moshi.adapter(Types.newParameterizedType(List::class.java, Email::class.java), emptySet(), "contacts")

    override fun toString(): String = "GeneratedJsonAdapter(ValidateEmailRequest)"

    override fun fromJson(reader: JsonReader): ValidateEmailRequest {
        var contacts: List<Email>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contacts = contactsAdapter.fromJson(reader) ?:
                    throw unexpectedNull("contacts", "contacts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateEmailRequest(
            contacts = contacts ?: throw missingProperty("contacts", "contacts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateEmailRequest?) {
        if (value_ == null)
            // Nulls are refused here; wrap the adapter with nullSafe to write a nullable value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contacts")
        contactsAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
