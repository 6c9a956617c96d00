/*
 * Reads and writes ProductOffersResponse as a JSON object with a single productOffers field,
 * passing the list itself to a list adapter obtained from Moshi. Unknown fields are skipped. A
 * missing or null productOffers gives a response with a null list rather than an error.
 */
package ru.sylavan.app.domain.model

class ProductOffersResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ProductOffersResponse>() {

    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("productOffers")

    private val listOfProductOfferAdapter: com.squareup.moshi.JsonAdapter<List<ProductOffer>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(MutableList::class.java, ProductOffer::class.java), emptySet(), "productOffers")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductOffersResponse? {
        reader.beginObject()
        var productOffers: List<ProductOffer>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, since the property is nullable.
                0 -> productOffers = listOfProductOfferAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ProductOffersResponse(productOffers)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProductOffersResponse?) {

        // Only a non-null response can be written; a nullable one must go through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productOffers")
        listOfProductOfferAdapter.toJson(writer, value_.productOffers)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(ProductOffersResponse)") }
    }
}
