/*
 * Converts BannerOffersResponse to and from a JSON object with a single optional key,
 * bannerOffers. The list is decoded and encoded through a Moshi adapter for List<BannerOffer>,
 * which hands each element to whatever adapter Moshi provides for BannerOffer. There is no
 * required key, so an empty object gives a response with a null list.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerOffersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerOffersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerOffers",
    )

    /**
     * newParameterizedType keeps the element type, so Moshi can resolve an adapter for the list's
     * elements.
     */
    private val listOfBannerOfferAdapter: JsonAdapter<List<BannerOffer>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BannerOffer::class.java),
        emptySet(),
        "bannerOffers",
    )

    /**
     * Capacity 42 is 21 prefix characters plus 20 for the class name plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BannerOffersResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BannerOffersResponse {
        var bannerOffers: List<BannerOffer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and an absent key both leave bannerOffers null, and no
                // error is raised.
                0 -> bannerOffers = listOfBannerOfferAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped, name and value, so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerOffersResponse(
            bannerOffers = bannerOffers,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerOffersResponse?) {
        if (value_ == null) {
            // Null input is rejected; callers wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerOffers")
        listOfBannerOfferAdapter.toJson(writer, value_.bannerOffers)
        writer.endObject()
    }
}
