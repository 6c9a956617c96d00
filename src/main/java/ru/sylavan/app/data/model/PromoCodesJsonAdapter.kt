/*
 * Reads and writes PromoCodes as a JSON object with one required key, promo_code_name. Other keys
 * are skipped, and a null or missing name throws an error built by Moshi's Util helpers.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promo_code_name")

    private val promoCodeNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promoCodeName")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(PromoCodes)")
    }

    override fun fromJson(reader: JsonReader): PromoCodes {
        var promoCodeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If the key appears more than once, the last value wins.
                    promoCodeName = this.promoCodeNameAdapter.fromJson(reader)
                    if (promoCodeName == null) {
                        throw Util.unexpectedNull("promoCodeName", "promo_code_name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} ends the loop with no name and fails here instead of producing an
        // empty code.
        if (promoCodeName == null) {
            throw Util.missingProperty("promoCodeName", "promo_code_name", reader)
        }
        return PromoCodes(promoCodeName)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PromoCodes?,
    ) {
        // Writing needs a non-null value; a nullable field that holds PromoCodes needs this
        // adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_code_name")
        this.promoCodeNameAdapter.toJson(writer, value_.promoCodeName)
        writer.endObject()
    }
}
