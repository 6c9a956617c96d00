/*
 * Reads and writes ProductOffer as JSON for Moshi. fromJson stores each known value in a local and
 * builds the offer after the object closes. shortProduct may be absent or null, while actionId and
 * promoId must both be present and non-null, or parsing throws. toJson writes the three keys in a
 * fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOffer>() {
    /**
     * Indexes returned by selectName follow this order, which the when branches in fromJson rely
     * on.
     */
    private val options = JsonReader.Options.of(
        "shortProduct",
        "actionId",
        "promoId",
    )

    private val shortProductAdapter = moshi.adapter<ShortProduct?>(
        ShortProduct::class.java,
        emptySet(),
        "shortProduct",
    )

    /**
     * Shared by actionId and promoId; non-null is enforced in fromJson, not by the adapter.
     */
    private val actionIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "actionId",
    )

    /**
     * An explicit null for either identifier throws while reading; a missing one throws only after
     * endObject. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductOffer {
        reader.beginObject()
        var shortProduct: ShortProduct? = null
        var actionId: String? = null
        var promoId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shortProduct = shortProductAdapter.fromJson(reader)
                1 -> actionId =
                    actionIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "actionId",
                            "actionId",
                            reader,
                        )

                2 -> promoId =
                    actionIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "promoId",
                            "promoId",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductOffer(
            shortProduct = shortProduct,
            actionId = actionId ?: throw Util.missingProperty("actionId", "actionId", reader),
            promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductOffer?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortProduct")
        shortProductAdapter.toJson(
            writer,
            value_.shortProduct,
        )
        writer.name("actionId")
        actionIdAdapter.toJson(
            writer,
            value_.actionId,
        )
        writer.name("promoId")
        actionIdAdapter.toJson(
            writer,
            value_.promoId,
        )
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for the prefix, 12 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductOffer").append(')')
    }
}
