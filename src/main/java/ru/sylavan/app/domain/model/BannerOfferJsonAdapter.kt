/*
 * Converts BannerOffer values to and from JSON objects with Moshi, mapping seven JSON keys onto
 * the class's constructor parameters. fromJson walks the object's keys through selectName against
 * options, so each when branch index matches a key's position in that list. promoId, actionId and
 * imageXS are required: an explicit null fails right away, and a key that never appears fails
 * after the loop. The other four keys may be null or absent. toJson writes the same seven keys in
 * the same order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BannerOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerOffer>() {

    /**
     * selectName returns the position of a key in this list, so reordering it would send values to
     * the wrong branches in fromJson; the key "externaLink" is read into externalLink and written
     * back under the same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promoId",
        "actionId",
        "bannerHeader",
        "bannerText",
        "externaLink",
        "internalLink",
        "imageXS",
    )

    /**
     * One non-null String adapter serves all three required fields (promoId, actionId, imageXS),
     * since they share the type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promoId",
    )

    /**
     * Nullable view of the String adapter for the four optional fields, so a JSON null arrives
     * here as a Kotlin null instead of an error.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bannerHeader",
    )

    /**
     * Initial capacity 33 fits the result exactly: 21 characters of prefix, 11 of the class name,
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("BannerOffer")
        append(')')
    }

    /**
     * Locals start as null so the checks after the loop can tell an absent key apart from a
     * present one; a repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): BannerOffer {
        var promoId: String? = null
        var actionId: String? = null
        var bannerHeader: String? = null
        var bannerText: String? = null
        var externalLink: String? = null
        var internalLink: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoId = stringAdapter.fromJson(reader)
                    if (promoId == null) {
                        // unexpectedNull builds the exception naming both the property and the
                        // JSON key; it is thrown here so a null never reaches the constructor.
                        throw unexpectedNull("promoId", "promoId", reader)
                    }
                }

                1 -> {
                    actionId = stringAdapter.fromJson(reader)
                    if (actionId == null) {
                        throw unexpectedNull("actionId", "actionId", reader)
                    }
                }

                2 -> bannerHeader = optionalStringAdapter.fromJson(reader)

                3 -> bannerText = optionalStringAdapter.fromJson(reader)

                4 -> externalLink = optionalStringAdapter.fromJson(reader)

                5 -> internalLink = optionalStringAdapter.fromJson(reader)

                6 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        // The property is image but the JSON key is imageXS, and the error carries
                        // both names.
                        throw unexpectedNull("image", "imageXS", reader)
                    }
                }

                -1 -> {
                    // A result of -1 means the key is not in options; skipName and then skipValue
                    // consume the name and its value so the loop can move on, and unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here; for example {"promoId":"a","imageXS":"x"}
        // throws for actionId.
        return BannerOffer(
            promoId = promoId ?: throw missingProperty("promoId", "promoId", reader),
            actionId = actionId ?: throw missingProperty("actionId", "actionId", reader),
            bannerHeader = bannerHeader,
            bannerText = bannerText,
            externalLink = externalLink,
            internalLink = internalLink,
            image = image ?: throw missingProperty("image", "imageXS", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerOffer?) {
        if (value_ == null) {
            // Null is rejected instead of written; a caller who needs null output wraps this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoId")
        stringAdapter.toJson(writer, value_.promoId)
        writer.name("actionId")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("bannerHeader")
        optionalStringAdapter.toJson(writer, value_.bannerHeader)
        writer.name("bannerText")
        optionalStringAdapter.toJson(writer, value_.bannerText)
        writer.name("externaLink")
        optionalStringAdapter.toJson(writer, value_.externalLink)
        writer.name("internalLink")
        optionalStringAdapter.toJson(writer, value_.internalLink)
        writer.name("imageXS")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
