/*
 * Holds the parameters of a product-offers request and turns them into a string-keyed query map.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductOffersRequest(
    val userId: String,
    val storeId: String,
    val availabilityIds: List<String>,
    val pageNumber: Int? = null,
    val maxRowCount: Int? = null,
    val sort: SortType? = null
) {

    companion object {
        private const val DEFAULT_CHANNEL = 2
        private const val DEFAULT_REQUEST_TYPE = 1

        private const val USER_ID_KEY = "UserId"
        private const val STORE_ID_KEY = "StoreId"
        private const val LOGIN_KEY = "Login"
        private const val CHANNEL_ID_KEY = "ChannelId"
        private const val PAGE_NUMBER_KEY = "PageNumber"
        private const val MAX_ROW_COUNT_KEY = "MaxRowCount"
        private const val REQUEST_TYPE_KEY = "RequestTypeIds"
        private const val SORT_KEY = "Sort"
        private const val WITH_OFFER_PARAMS_KEY = "WithOfferParameters"
    }

    /**
     * Login gets userId as well, null values are dropped and the rest are turned into strings.
     * With pageNumber null and sort BAND, the map has no PageNumber but has Sort=band,
     * ChannelId=2, RequestTypeIds=1 and WithOfferParameters=false. availabilityIds is not part of
     * this map.
     */
    fun constructQueryMap() = mapOf(
        USER_ID_KEY to userId,
        STORE_ID_KEY to storeId,
        LOGIN_KEY to userId,
        PAGE_NUMBER_KEY to pageNumber,
        MAX_ROW_COUNT_KEY to maxRowCount,
        SORT_KEY to sort?.stringValue,
        CHANNEL_ID_KEY to DEFAULT_CHANNEL,
        REQUEST_TYPE_KEY to DEFAULT_REQUEST_TYPE,
        WITH_OFFER_PARAMS_KEY to false
    ).filterValues { it != null }.mapValues {
        it.value.toString()
    }

    /**
     * stringValue, not the constant name, is what goes into the Sort query value.
     */
    enum class SortType(val stringValue: String) {
        BAND("band"),
        DEFAULT("default")
    }

}
