/*
 * Reads and writes IndividualOfferConditionsRequest as a JSON object in which both actionId and
 * promoId are required. fromJson loops over the object's names, decodes the two known keys with
 * one shared String adapter and skips the rest. After endObject it checks that each key was seen.
 * toJson writes both keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IndividualOfferConditionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndividualOfferConditionsRequest>() {

    /**
     * Index 0 is actionId and index 1 is promoId, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionId",
        "promoId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "actionId"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(IndividualOfferConditionsRequest)".toString()

    override fun fromJson(reader: JsonReader): IndividualOfferConditionsRequest {
        reader.beginObject()
        var actionId: String? = null
        var promoId: String? = null

        while (reader.hasNext()) {
            val selectIndex: Int = reader.selectName(options)
            when (selectIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but each occurrence must be
                    // non-null.
                    actionId = stringAdapter.fromJson(reader)
                    // A key present with a null value throws unexpectedNull during the loop, which
                    // is a different error from the missingProperty thrown for an absent key.
                    if (actionId == null) {
                        throw Util.unexpectedNull(
                            "actionId",
                            "actionId",
                            reader
                        )
                    }
                }
                1 -> {
                    promoId = stringAdapter.fromJson(reader)
                    if (promoId == null) {
                        throw Util.unexpectedNull(
                            "promoId",
                            "promoId",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Catches keys that never appeared. For example, {"actionId":"a"} gets through the loop
        // and fails at the promoId check. When both keys are absent, the actionId error is thrown
        // first.
        if (actionId == null) {
            throw Util.missingProperty(
                "actionId",
                "actionId",
                reader
            )
        }
        if (promoId == null) {
            throw Util.missingProperty(
                "promoId",
                "promoId",
                reader
            )
        }
        // Both values are non-null here because each null path above throws.
        return IndividualOfferConditionsRequest(actionId, promoId)
    }

    override fun toJson(writer: JsonWriter, value_: IndividualOfferConditionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("actionId")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("promoId")
        stringAdapter.toJson(writer, value_.promoId)
        writer.endObject()
    }
}
