package ru.sylavan.app.domain.model

class ProductOffersResponseJsonAdapter(moshi: uf.c0_2) : uf.r_2<ProductOffersResponse>() {

    private val options: uf.u_2.a_2 = uf.u_2.a_2.a("productOffers")

    private val listOfProductOfferAdapter: uf.r_2<List<ProductOffer>> = moshi.b(uf.g0_2.d(MutableList::class.java, ProductOffer::class.java), emptySet(), "productOffers")

    override fun fromJson(reader: uf.u_2): ProductOffersResponse? {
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

    override fun toJson(writer: uf.z_2, value_: ProductOffersResponse?) {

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
