/*
 * Converts IndividualProduct to and from a JSON object with product, offerDescription and
 * bannerHeader keys. fromJson walks the object once and uses the options table to pick a branch
 * for each key. It holds each value in a local and builds the object after endObject, while toJson
 * writes the three keys in fixed order. The nested product goes through the Product adapter from
 * Moshi, and both text fields share one String adapter. All three fields are required, so an
 * absent key or an explicit null fails the read.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IndividualProductJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualProduct>() {
    /**
     * Selection indexes follow this order, product 0, offerDescription 1 and bannerHeader 2, which
     * matches the when branches below; reordering one without the other misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "offerDescription", "bannerHeader")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter<Product>(Product::class.java, emptySet(), "product")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "offerDescription")

    override fun toString(): String {
        // Capacity 39 is the exact length of GeneratedJsonAdapter(IndividualProduct): 20 + 1 + 17
        // + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter");
            append('(');
            append("IndividualProduct");
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): IndividualProduct {
        var product: Product? = null
        var offerDescription: String? = null
        var bannerHeader: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    offerDescription = stringAdapter.fromJson(reader)
                    if (offerDescription == null) {
                        throw unexpectedNull("offerDescription", "offerDescription",
                        reader)
                    }
                }
                2 -> {
                    bannerHeader = stringAdapter.fromJson(reader)
                    if (bannerHeader == null) {
                        throw unexpectedNull("bannerHeader", "bannerHeader",
                        reader)
                    }
                }
            }
        }
        reader.endObject()
        return IndividualProduct(
        product = product ?: throw missingProperty("product", "product", reader),
        offerDescription = offerDescription ?: throw missingProperty("offerDescription",
            "offerDescription", reader),
        bannerHeader = bannerHeader ?: throw missingProperty("bannerHeader", "bannerHeader",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IndividualProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("offerDescription")
        stringAdapter.toJson(writer, value_.offerDescription)
        writer.name("bannerHeader")
        stringAdapter.toJson(writer, value_.bannerHeader)
        writer.endObject()
    }
}
