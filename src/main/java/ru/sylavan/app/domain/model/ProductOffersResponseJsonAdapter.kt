package ru.sylavan.app.domain.model

class ProductOffersResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ProductOffersResponse>() {

    private val options: com.squareup.moshi.JsonReader.a_2 = com.squareup.moshi.JsonReader.a_2.a("productOffers")

    private val listOfProductOfferAdapter: com.squareup.moshi.JsonAdapter<List<ProductOffer>> = moshi.b(com.squareup.moshi.Types.d(MutableList::class.java, ProductOffer::class.java), emptySet(), "productOffers")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductOffersResponse? {
        reader.c()
        // Stays null when the key is missing or the value is JSON null. Callers must handle a null
        // list.
        var productOffers: List<ProductOffer>? = null

        while (reader.i()) {
            when (reader.J(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.L()
                    reader.O()
                }
                // Null is accepted here without error because the field is nullable.
                0 -> productOffers = listOfProductOfferAdapter.fromJson(reader)
            }
        }
        reader.f()

        return ProductOffersResponse(productOffers)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProductOffersResponse?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // The key is always written, even when the list is null.
        writer.j("productOffers")
        listOfProductOfferAdapter.toJson(writer, value_.productOffers)
        writer.g()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(ProductOffersResponse)") }
    }
}
