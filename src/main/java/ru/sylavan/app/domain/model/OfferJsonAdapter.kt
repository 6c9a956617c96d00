/*
 * Converts Offer to and from a JSON object with Moshi, handing each field to an adapter obtained
 * once at construction. fromJson collects the five known keys into locals and skips unknown ones.
 * It builds the Offer only after the whole object has been read. toJson writes the same five keys
 * in a fixed order. offerType is the only required field and is read through the IntToOfferType
 * qualifier, while the other four may be absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

import ru.sylavan.app.data.datasource.api.adapter.IntToOfferType

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {

    /**
     * Key order here fixes the indexes returned by selectName, so it must match the 0..4 branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("offerType", "dateEnd", "percent", "description", "badgeText")

    private val typeAtIntToOfferTypeAdapter: JsonAdapter<Offer.Type> =
        moshi.adapter(Offer.Type::class.java, setOf(IntToOfferType()), "offerType")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateEnd")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "percent")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Capacity 27 equals the length of "GeneratedJsonAdapter(Offer)".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }

    override fun fromJson(reader: JsonReader): Offer {
        var offerType: Offer.Type? = null
        var dateEnd: LocalDateTime? = null
        var percent: Int? = null
        var description: String? = null
        var badgeText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                // A present but null offerType fails here, while an absent one fails only after
                // the object ends.
                0 -> offerType = typeAtIntToOfferTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offerType", "offerType", reader)
                1 -> dateEnd = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> percent = nullableIntAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> badgeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"percent":15,"extra":1} has no offerType, so extra is skipped and
        // missingProperty is thrown here.
        return Offer(
            offerType ?: throw Util.missingProperty("offerType", "offerType", reader),
            dateEnd,
            percent,
            description,
            badgeText
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer?) {
        // The adapter is not null-safe itself, so a null Offer is rejected before anything is
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerType")
        typeAtIntToOfferTypeAdapter.toJson(writer, value_.offerType)
        writer.name("dateEnd")
        nullableLocalDateTimeAdapter.toJson(writer, value_.dateEnd)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value_.percent)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("badgeText")
        nullableStringAdapter.toJson(writer, value_.badgeText)
        writer.endObject()
    }
}
