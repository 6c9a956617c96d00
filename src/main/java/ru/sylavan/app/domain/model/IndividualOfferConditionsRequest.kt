/*
 * Carries the actionId and promoId pair, maps them to the JSON keys of the same names, and can
 * render them as a query-parameter map.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class IndividualOfferConditionsRequest(
    @Json(name = "actionId") val actionId: String,
    @Json(name = "promoId") val promoId: String
) {
    /**
     * Builds a map with exactly two entries, keyed "promoId" and "actionId". The mapValues pass
     * leaves the strings unchanged and returns the result as a read-only Map.
     */
    fun constructQueryMap(): Map<String, String> {
        var queryMap: MutableMap<String, String> = mutableMapOf()
        queryMap[PROMO_ID_KEY] = promoId
        queryMap[ACTION_ID_KEY] = actionId
        return queryMap.mapValues { it.value.toString() }
    }

    companion object {
        private const val ACTION_ID_KEY = "actionId"
        private const val PROMO_ID_KEY = "promoId"
    }
}
